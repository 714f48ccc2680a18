/*
 * Holds one notification, with id, message and timestamp read from the same three noti keys as
 * Fortnight and Lastweek. Unlike those two, it has an explicit four-argument constructor and an
 * extra header string that carries no Gson annotations.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Latest implements ApiResponse, Serializable {

    @Expose
    @SerializedName("noti_id")
    private String notiId;

    @Expose
    @SerializedName("noti_message")
    private String notiMessage;

    @Expose
    @SerializedName("noti_datetime")
    private String notiDatetime;

    private String header;

    /**
     * Arguments come in the order id, timestamp, message, header, which differs from the field
     * order above. All four are Strings, so swapping the second and third still compiles: new
     * Latest("5", time, text, "Today") puts time in notiDatetime and text in notiMessage.
     */
    public Latest(String notiId, String notiDatetime, String notiMessage, String header) {
        this.notiId = notiId;
        this.notiMessage = notiMessage;
        this.notiDatetime = notiDatetime;
        this.header = header;
    }

    public String getHeader() {
        return this.header;
    }

    public String getNotiDatetime() {
        return this.notiDatetime;
    }

    public String getNotiId() {
        return this.notiId;
    }

    public String getNotiMessage() {
        return this.notiMessage;
    }

    public void setHeader(String header) {
        this.header = header;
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
