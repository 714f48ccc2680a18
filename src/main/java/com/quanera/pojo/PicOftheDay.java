/*
 * Holds one entry of the "pic_ofthe_day" array, mapping each snake_case JSON key named in the
 * annotations onto a String field that is read and written only through plain getters and setters.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape; adding,
 * removing or renaming a field makes earlier serialized copies unreadable.
 */
public class PicOftheDay implements Serializable {

 @Expose
 @SerializedName("store_image_id")
 private String storeImageId;
 @Expose
 @SerializedName("store_name")
 private String storeName;
 @Expose
 @SerializedName("store_image_url")
 private String storeImageUrl;
 @Expose
 @SerializedName("store_region")
 private String storeRegion;
 /**
  * Kept as a String even though it is a count: Gson's String adapter also accepts a JSON number
  * here, so a payload of 12 or "12" both arrive as "12", and callers must parse it themselves.
  */
 @Expose
 @SerializedName("like_count")
 private String likeCount;
 @Expose
 @SerializedName("store_address")
 private String storeAddress;
 @Expose
 @SerializedName("store_image_date_time")
 private String storeImageDateTime;
 @Expose
 @SerializedName("store_image_name")
 private String storeImageName;

 public String getStoreImageId() {
  return storeImageId;
 }

 public void setStoreImageId(String storeImageId) {
  this.storeImageId = storeImageId;
 }

 public String getStoreName() {
  return storeName;
 }

 public void setStoreName(String storeName) {
  this.storeName = storeName;
 }

 public String getStoreImageUrl() {
  return storeImageUrl;
 }

 public void setStoreImageUrl(String storeImageUrl) {
  this.storeImageUrl = storeImageUrl;
 }

 public String getStoreRegion() {
  return storeRegion;
 }

 public void setStoreRegion(String storeRegion) {
  this.storeRegion = storeRegion;
 }

 public String getLikeCount() {
  return likeCount;
 }

 public void setLikeCount(String likeCount) {
  this.likeCount = likeCount;
 }

 public String getStoreAddress() {
  return storeAddress;
 }

 public void setStoreAddress(String storeAddress) {
  this.storeAddress = storeAddress;
 }

 public String getStoreImageDateTime() {
  return storeImageDateTime;
 }

 public void setStoreImageDateTime(String storeImageDateTime) {
  this.storeImageDateTime = storeImageDateTime;
 }

 public String getStoreImageName() {
  return storeImageName;
 }

 public void setStoreImageName(String storeImageName) {
  this.storeImageName = storeImageName;
 }

}
