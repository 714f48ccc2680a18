/*
 * Wraps a comment-list reply: success and error texts plus the comments as a list of CommentData,
 * which Gson fills from the "data" array.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentResponse implements ApiResponse, Serializable {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList. The empty
     * initial list stands in when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<CommentData> data = new ArrayList<>();

    public ArrayList<CommentData> getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setData(ArrayList<CommentData> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
