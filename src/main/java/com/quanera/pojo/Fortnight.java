/*
 * Holds one notification record with an id, a message and a timestamp, each read as text from
 * "noti_id", "noti_message" and "noti_datetime". Lastweek and Latest map the same three keys, so
 * one notification object from the server fits any of them.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fortnight implements ApiResponse, Serializable {
    @Expose
    @SerializedName("noti_datetime")
    private String notiDatetime;
    @Expose
    @SerializedName("noti_id")
    private String notiId;
    @Expose
    @SerializedName("noti_message")
    private String notiMessage;

    public String getNotiDatetime() {
        return this.notiDatetime;
    }

    public String getNotiId() {
        return this.notiId;
    }

    public String getNotiMessage() {
        return this.notiMessage;
    }

    public void setNotiDatetime(String notiDatetime) {
        this.notiDatetime = notiDatetime;
    }

    public void setNotiId(String notiId) {
        this.notiId = notiId;
    }

    public void setNotiMessage(String notiMessage) {
        this.notiMessage = notiMessage;
    }
}
