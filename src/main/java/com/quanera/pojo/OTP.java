/*
 * Wraps a JSON reply that holds a list of OTPData records with error and success strings, each
 * filled by Gson from the matching key.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OTP implements ApiResponse, Serializable {
    /**
     * Empty by default, so a reply without "data" leaves an empty list. setData stores the given
     * reference as it is, so later changes to the caller's list show through getData.
     */
    @SerializedName("data")
    @Expose
    private List<OTPData> data = new ArrayList<OTPData>();
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * @return The data
     */
    public List<OTPData> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<OTPData> data) {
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
