/*
 * Wraps a team-performance reply: success and error strings plus HeadquarterData rows under
 * "data".
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamPerformanceResponse implements ApiResponse, Serializable {
 /**
  * Any JSON scalar here is stored as text, so 1 becomes "1".
  */
 @Expose
 @com.google.gson.annotations.SerializedName("success")
 private String success;

 @Expose
 @com.google.gson.annotations.SerializedName("error")
 private String error;

 /**
  * The default empty list means an absent "data" key gives size zero rather than null; setData
  * swaps in the caller's list without copying.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("data")
 private List<HeadquarterData> data = new ArrayList<HeadquarterData>();

 public String getSuccess() {
  return success;
 }

 public void setSuccess(String success) {
  this.success = success;
 }

 public String getError() {
  return error;
 }

 public void setError(String error) {
  this.error = error;
 }

 public List<HeadquarterData> getData() {
  return data;
 }

 public void setData(List<HeadquarterData> data) {
  this.data = data;
 }

}
