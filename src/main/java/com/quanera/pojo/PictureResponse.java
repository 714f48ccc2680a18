/*
 * Top-level reply holding pic-of-the-day entries, per-region Picture groups and success and error
 * strings, filled by Gson.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureResponse implements ApiResponse, Serializable {

 /**
  * Starts as an empty list so a reply without this key still yields an empty list rather than
  * null, because Gson keeps field initializers when it can use the no-argument constructor; an
  * explicit JSON null does replace it with null.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("pic_ofthe_day")
 private List<PicOftheDay> picOftheDay = new ArrayList<PicOftheDay>();
 @Expose
 @com.google.gson.annotations.SerializedName("pictures")
 private List<Picture> pictures = new ArrayList<Picture>();
 @Expose
 @com.google.gson.annotations.SerializedName("success")
 private String success;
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
