/*
 * Has the same four JSON keys and types as PictureResponse, so one payload shape deserializes into
 * either class; they are unrelated classes, so an edit to one does not reach the other.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SharedReachedCoverageResponse implements ApiResponse, Serializable {

 @Expose
 @com.google.gson.annotations.SerializedName("pic_ofthe_day")
 private List<PicOftheDay> picOftheDay = new ArrayList<PicOftheDay>();
 @Expose
 @com.google.gson.annotations.SerializedName("pictures")
 private List<Picture> pictures = new ArrayList<Picture>();
 @Expose
 @com.google.gson.annotations.SerializedName("success")
 private String success;
 /**
  * success and error are plain Strings; a JSON boolean or number in either is stored as its text,
  * for example true becomes "true".
  */
 @Expose
 @com.google.gson.annotations.SerializedName("error")
 private String error;

 public List<PicOftheDay> getPicOftheDay() {
  return picOftheDay;
 }

 public void setPicOftheDay(List<PicOftheDay> picOftheDay) {
  this.picOftheDay = picOftheDay;
 }

 public List<Picture> getPictures() {
  return pictures;
 }

 public void setPictures(List<Picture> pictures) {
  this.pictures = pictures;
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
