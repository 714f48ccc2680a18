/*
 * Holds a login reply: success, error and message texts, a base URL string, and a list of
 * HeadquarterData user records from "data". The user records have the same type as the directory
 * entries, so both replies expose the same fields.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Login implements ApiResponse, Serializable {
    /**
     * The JSON key is "base_URL" with that exact capitalization. Gson matches keys
     * case-sensitively, so a reply using "base_url" would leave this field null.
     */
    @Expose
    @SerializedName("base_URL")
    private String baseURL;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * Starts empty, so reading the first user record needs an isEmpty check; get(0) on an empty
     * list throws IndexOutOfBoundsException.
     */
    @Expose
    @SerializedName("data")
    private List<HeadquarterData> data = new ArrayList<>();

    public String getBaseURL() {
        return this.baseURL;
    }

    public List<HeadquarterData> getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setData(List<HeadquarterData> data) {
        this.data = data;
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
