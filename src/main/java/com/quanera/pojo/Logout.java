/*
 * Gson fills the three string fields from the error, message and success keys of a reply, using
 * the names given in @SerializedName rather than the field names. As an ApiResponse, the object
 * can be handled wherever that type is expected. The setters let a reply be built or changed by
 * hand.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flat reply with only text fields. Success, error and message pass through unparsed and stay null
 * when their keys are missing.
 */
public class Logout implements ApiResponse, Serializable {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String success;

    public String getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
