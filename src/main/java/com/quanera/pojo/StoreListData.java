/*
 * Describes one store row in a StoreList reply, with nine String fields each mapped from a
 * snake_case JSON key; every field is exposed, so the mapping is the same whether or not Gson
 * skips unexposed fields.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding or removing a field changes the derived id and
 * old serialized rows stop loading.
 */
public class StoreListData implements Serializable {
 @Expose @SerializedName("src_id") private String srcId;
 @Expose @SerializedName("src_store_id") private String srcStoreId;
 @Expose @SerializedName("store_name") private String storeName;
 @Expose @SerializedName("store_address") private String storeAddress;
 @Expose @SerializedName("store_region") private String storeRegion;
 /**
  * store_location arrives as one opaque String; any parsing of it is left to callers.
  */
 @Expose @SerializedName("store_location") private String storeLocation;
 /**
  * src_visit_status stays a String, so a numeric or boolean status in the JSON arrives as its
  * text, e.g. 1 as "1" or false as "false", and comparisons must use string equality.
  */
 @Expose @SerializedName("src_visit_status") private String srcVisitStatus;
 @Expose @SerializedName("store_city") private String storeCity;
 @Expose @SerializedName("store_state") private String storeState;

 public String getSrcId() {
  return srcId;
 }

 public void setSrcId(String srcId) {
  this.srcId = srcId;
 }

 public String getSrcStoreId() {
  return srcStoreId;
 }

 public void setSrcStoreId(String srcStoreId) {
  this.srcStoreId = srcStoreId;
 }

 public String getStoreName() {
  return storeName;
 }

 public void setStoreName(String storeName) {
  this.storeName = storeName;
 }

 public String getStoreAddress() {
  return storeAddress;
 }

 public void setStoreAddress(String storeAddress) {
  this.storeAddress = storeAddress;
 }

 public String getStoreRegion() {
  return storeRegion;
 }

 public void setStoreRegion(String storeRegion) {
  this.storeRegion = storeRegion;
 }

 public String getStoreLocation() {
  return storeLocation;
 }

 public void setStoreLocation(String storeLocation) {
  this.storeLocation = storeLocation;
 }

 public String getSrcVisitStatus() {
  return srcVisitStatus;
 }

 public void setSrcVisitStatus(String srcVisitStatus) {
  this.srcVisitStatus = srcVisitStatus;
 }

 public String getStoreCity() {
  return storeCity;
 }

 public void setStoreCity(String storeCity) {
  this.storeCity = storeCity;
 }

 public String getStoreState() {
  return storeState;
 }

 public void setStoreState(String storeState) {
  this.storeState = storeState;
 }

}
