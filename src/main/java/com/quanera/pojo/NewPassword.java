/*
 * Wraps a JSON reply that carries a list of email and new-password records together with error and
 * success strings, each filled by Gson from the matching key.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPassword implements ApiResponse, Serializable {
    /**
     * Starts as an empty list, so when the reply has no "data" key getData returns an empty list
     * instead of null. The getter hands back this same list, not a copy.
     */
    @SerializedName("data")
    @Expose
    private List<NewPasswordData> data = new ArrayList<NewPasswordData>();
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * @return The data
     */
    public List<NewPasswordData> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<NewPasswordData> data) {
        this.data = data;
    }

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }
}
