/*
 * Carries a feed reply: a success flag and error text, the week span the reply covers, and three
 * lists of updates, notifications and alerts. Gson builds those lists from the matching JSON
 * arrays. The lists start empty, so when Gson uses the no-argument constructor, a reply that omits
 * an array still yields an empty list rather than null.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Buzz implements ApiResponse, Serializable {
    @Expose
    @SerializedName("end_week")
    private String endWeek;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("start_week")
    private String startWeek;
    /**
     * Kept as raw text. No code here interprets it or relates it to error.
     */
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * The getter hands out this same list, so a caller's changes to it are visible through the
     * object. A setter call replaces the reference outright, and passing null makes the getter
     * return null.
     */
    @Expose
    @SerializedName("updates")
    private List<Update> updates = new ArrayList<>();
    @Expose
    @SerializedName("notifications")
    private List<Notification> notifications = new ArrayList<>();
    @Expose
    @SerializedName("myalerts")
    private List<Myalert> myalerts = new ArrayList<>();

    public String getEndWeek() {
        return this.endWeek;
    }

    public String getError() {
        return this.error;
    }

    public List<Myalert> getMyalerts() {
        return this.myalerts;
    }

    public List<Notification> getNotifications() {
        return this.notifications;
    }

    public String getStartWeek() {
        return this.startWeek;
    }

    public String getSuccess() {
        return this.success;
    }

    public List<Update> getUpdates() {
        return this.updates;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMyalerts(List<Myalert> myalerts) {
        this.myalerts = myalerts;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setUpdates(List<Update> updates) {
        this.updates = updates;
    }
}
