/*
 * Holds a directory reply: success and error texts and a list of DirectoryData groups, each
 * pairing a headquarter label with its people. Gson fills the list from "data", and it stays empty
 * when that key is absent.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Directory implements ApiResponse, Serializable {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("data")
    private List<DirectoryData> data = new ArrayList<>();

    public List<DirectoryData> getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public String getSuccess() {
        return this.success;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DirectoryData> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
