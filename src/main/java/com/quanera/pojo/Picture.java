/*
 * Groups one region's pictures: a region label, the PictureRegion entries under "picture_region",
 * and a firstImage field outside the annotated mapping.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Picture implements Serializable {

 private String firstImage;

 @Expose
 @SerializedName("region")
 private String region;

 @Expose
 @SerializedName("picture_region")
 private List<PictureRegion> pictureRegion = new ArrayList<PictureRegion>();

 public String getFirstImage() {
  return firstImage;
 }

 public void setFirstImage(String firstImage) {
  this.firstImage = firstImage;
 }

 public List<PictureRegion> getPictureRegion() {
  return pictureRegion;
 }

 public void setPictureRegion(List<PictureRegion> pictureRegion) {
  this.pictureRegion = pictureRegion;
 }

 public String getRegion() {
  return region;
 }

 public void setRegion(String region) {
  this.region = region;
 }

}
