/*
 * Wraps a JSON reply that lists like records, each a NominationLikesResponce, together with error
 * and success strings set by Gson.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NominationLikes implements ApiResponse,Serializable{
    /**
     * Pre-filled with an empty list, so a reply without "data" still gives a list of size 0.
     * setData stores whatever reference it is given, including null.
     */
    @SerializedName("data")
    @Expose
    private List<NominationLikesResponce> data = new ArrayList<NominationLikesResponce>();
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Success and error are both kept as plain strings, and the object does not check that only
     * one of them is set.
     */
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * 
     * @return
     *     The data
     */
    public List<NominationLikesResponce> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<NominationLikesResponce> data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The error
     */
    public String getError() {
        return error;
    }

    /**
     * 
     * @param error
     *     The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * 
     * @return
     *     The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }

}
