/*
 * Holds three lists keyed "latest", "lastweek" and "fortnight", each with its own element type;
 * unlike the other replies here it has no success or error field.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Update implements ApiResponse, Serializable {

 /**
  * All three lists start empty, so a reply that omits one still gives an empty list, and the
  * setters store the caller's list by reference.
  */
 @Expose
 @com.google.gson.annotations.SerializedName("latest")
 private List<Latest> latest = new ArrayList<Latest>();
 @Expose
 @com.google.gson.annotations.SerializedName("lastweek")
 private List<Lastweek> lastweek = new ArrayList<Lastweek>();
 @Expose
 @com.google.gson.annotations.SerializedName("fortnight")
 private List<Fortnight> fortnight = new ArrayList<Fortnight>();
 
 public List<Latest> getLatest() {
  return latest;
 }

 public void setLatest(List<Latest> latest) {
  this.latest = latest;
 }

 public List<Lastweek> getLastweek() {
  return lastweek;
 }

 public void setLastweek(List<Lastweek> lastweek) {
  this.lastweek = lastweek;
 }

 public List<Fortnight> getFortnight() {
  return fortnight;
 }

 public void setFortnight(List<Fortnight> fortnight) {
  this.fortnight = fortnight;
 }
}
