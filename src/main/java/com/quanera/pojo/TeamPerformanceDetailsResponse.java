/*
 * Holds two daily lists of team performance rows, keyed "yesterday" and "daybeforeyesterday",
 * alongside success and error strings.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamPerformanceDetailsResponse implements ApiResponse, Serializable {

 /**
  * Both lists use Daybeforeyesterday as their element type, so rows for either day have the same
  * fields and can go through the same code.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("yesterday")
 private List<Daybeforeyesterday> yesterday = new ArrayList<Daybeforeyesterday>();
 @Expose
 @com.google.gson.annotations.SerializedName("success")
 private String success;
 /**
  * Each list starts empty; a reply missing this key leaves it empty, while an explicit JSON null
  * sets it to null, so readers should check both.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("daybeforeyesterday")
 private List<Daybeforeyesterday> daybeforeyesterday = new ArrayList<Daybeforeyesterday>();
 @Expose
 @com.google.gson.annotations.SerializedName("error")
 private String error;

 public List<Daybeforeyesterday> getYesterday() {
  return yesterday;
 }

 public void setYesterday(List<Daybeforeyesterday> yesterday) {
  this.yesterday = yesterday;
 }

 public String getSuccess() {
  return success;
 }

 public void setSuccess(String success) {
  this.success = success;
 }

 public List<Daybeforeyesterday> getDaybeforeyesterday() {
  return daybeforeyesterday;
 }

 public void setDaybeforeyesterday(List<Daybeforeyesterday> daybeforeyesterday) {
  this.daybeforeyesterday = daybeforeyesterday;
 }

 public String getError() {
  return error;
 }

 public void setError(String error) {
  this.error = error;
 }

}
