/*
 * Describes one picture inside a Picture's "picture_region" list: store and image details plus
 * user name and image fields, all held as Strings behind getters and setters.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PictureRegion implements Serializable{
 @Expose
 @SerializedName("store_image_id")
 private String storeImageId;
 @Expose
 @SerializedName("store_image_name")
 private String storeImageName;
 @Expose
 @SerializedName("store_name")
 private String storeName;
 @Expose
 @SerializedName("store_region")
 private String storeRegion;
 @Expose
 @SerializedName("store_image_url")
 private String storeImageUrl;
 /**
  * A JSON number such as 7 is read into this String as "7", so sorting or arithmetic on it needs
  * parsing first.
  */
 @Expose
 @SerializedName("like_count")
 private String likeCount;
 /**
  * The timestamp stays the raw JSON string; no date parsing happens here, so its format is
  * whatever the server sent.
  */
 @Expose
 @SerializedName("store_image_date_time")
 private String storeImageDateTime;
 @Expose
 @SerializedName("src_id")
 private String srcId;

 @SerializedName("user_image")
 private String userImage;

 @SerializedName("picture_date_time")
 private String pictureDateTime;

 @SerializedName("user_name")
 private String userName;

 public String getStoreImageId() {
  return storeImageId;
 }

 public void setStoreImageId(String storeImageId) {
  this.storeImageId = storeImageId;
 }

 public String getStoreImageName() {
  return storeImageName;
 }

 public void setStoreImageName(String storeImageName) {
  this.storeImageName = storeImageName;
 }

 public String getStoreName() {
  return storeName;
 }

 public void setStoreName(String storeName) {
  this.storeName = storeName;
 }

 public String getStoreRegion() {
  return storeRegion;
 }

 public void setStoreRegion(String storeRegion) {
  this.storeRegion = storeRegion;
 }

 public String getStoreImageUrl() {
  return storeImageUrl;
 }

 public void setStoreImageUrl(String storeImageUrl) {
  this.storeImageUrl = storeImageUrl;
 }

 public String getLikeCount() {
  return likeCount;
 }

 public void setLikeCount(String likeCount) {
  this.likeCount = likeCount;
 }

 public String getStoreImageDateTime() {
  return storeImageDateTime;
 }

 public void setStoreImageDateTime(String storeImageDateTime) {
  this.storeImageDateTime = storeImageDateTime;
 }

 public String getSrcId() {
  return srcId;
 }

 public void setSrcId(String srcId) {
  this.srcId = srcId;
 }

 public String getUserImage() {
  return userImage;
 }

 public void setUserImage(String userImage) {
  this.userImage = userImage;
 }

 public String getUserName() {
  return userName;
 }

 public void setUserName(String userName) {
  this.userName = userName;
 }
}
