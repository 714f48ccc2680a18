/*
 * Wraps a store-list reply: a success flag, an error string and the StoreListData rows under
 * "data".
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreList implements ApiResponse, Serializable {

 @Expose
 @com.google.gson.annotations.SerializedName("success")
 private String success;

 /**
  * The getter hands back this live list and the setter stores the caller's list as is, so changes
  * on either side show through the other.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("data")
 private List<StoreListData> data = new ArrayList<StoreListData>();

 @Expose
 @com.google.gson.annotations.SerializedName("error")
 private String error;

 public List<StoreListData> getData() {
  return data;
 }

 public void setData(List<StoreListData> data) {
  this.data = data;
 }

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

}
