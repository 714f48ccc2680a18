/*
 * Carries one alert read from JSON, where the keys noti_datetime, noti_id and noti_message fill
 * three String fields that callers read through the getters. Notification maps the same three keys
 * in the same way.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Myalert implements ApiResponse, Serializable {
    /**
     * The date-time stays as raw text, and nothing here parses it, so callers handle any ordering
     * or formatting.
     */
    @SerializedName("noti_datetime")
    @Expose
    private String notiDatetime;
    @SerializedName("noti_id")
    @Expose
    private String notiId;
    @SerializedName("noti_message")
    @Expose
    private String notiMessage;

    /**
     * @return The notiDatetime
     */
    public String getNotiDatetime() {
        return notiDatetime;
    }

    /**
     * @param notiDatetime The noti_datetime
     */
    public void setNotiDatetime(String notiDatetime) {
        this.notiDatetime = notiDatetime;
    }

    /**
     * @return The notiId
     */
    public String getNotiId() {
        return notiId;
    }

    /**
     * @param notiId The noti_id
     */
    public void setNotiId(String notiId) {
        this.notiId = notiId;
    }

    /**
     * @return The notiMessage
     */
    public String getNotiMessage() {
        return notiMessage;
    }

    /**
     * @param notiMessage The noti_message
     */
    public void setNotiMessage(String notiMessage) {
        this.notiMessage = notiMessage;
    }

}
