/*
 * Describes one person record: login id and username, email, mobile and image, designation,
 * territory, city, state and region. It also holds three status strings, for the account, the
 * login and notifications. Login's data list and each DirectoryData's headquarter list both hold
 * these, so a change to a field here changes what both replies yield. Gson fills every field from
 * the key in its @SerializedName, as a String with no validation.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeadquarterData implements ApiResponse, Serializable {
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * The key is spelled "notifcation_status" and must match the server's JSON exactly. The Java
     * field mirrors that spelling, but only the annotation string governs parsing, so renaming the
     * field alone is harmless.
     */
    @Expose
    @SerializedName("notifcation_status")
    private String notifcationStatus;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("territory")
    private String territory;
    /**
     * userLoginStatus and userStatus come from separate keys, "user_login_status" and
     * "user_status". Nothing here ties one to the other, and each keeps the raw text sent.
     */
    @Expose
    @SerializedName("user_login_status")
    private String userLoginStatus;
    @Expose
    @SerializedName("user_status")
    private String userStatus;
    /**
     * The key is "userid" without an underscore, unlike the other multi-word keys in this class,
     * so it must not be changed to follow their pattern.
     */
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("username")
    private String username;

    public String getCity() {
        return this.city;
    }

    public String getDesignation() {
        return this.designation;
    }

    public String getEmail() {
        return this.email;
    }

    public String getImage() {
        return this.image;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNotifcationStatus() {
        return this.notifcationStatus;
    }

    public String getRegion() {
        return this.region;
    }

    public String getState() {
        return this.state;
    }

    public String getTerritory() {
        return this.territory;
    }

    public String getUserLoginStatus() {
        return this.userLoginStatus;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotifcationStatus(String notifcationStatus) {
        this.notifcationStatus = notifcationStatus;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public void setUserLoginStatus(String userLoginStatus) {
        this.userLoginStatus = userLoginStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
