/*
 * Wraps a JSON reply that holds a list of NominationData entries, error and success strings, and
 * four strings for the start and end date and time of nlike. Each field uses a fully qualified
 * Gson @SerializedName, and none uses @Expose, so Gson built to require @Expose would fill nothing
 * here.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NominationResponse implements ApiResponse, Serializable{
    /**
     * Starts empty, so a reply without "data" gives a zero-size list. The getter returns this list
     * itself, so adding or removing entries through it changes this object.
     */
    @com.google.gson.annotations.SerializedName("data")
    private List<NominationData> data = new ArrayList<NominationData>();
    /**
     * Error and success are both plain text, and deciding which one to test happens outside this
     * class.
     */
    @com.google.gson.annotations.SerializedName("error")
    private String error;
    /**
     * Each bound's date and time arrive as separate strings. To get a single moment, a caller must
     * join a date with its time, for example nlike_start_date with nlike_start_time, and nothing
     * here checks that the start comes before the end.
     */
    @com.google.gson.annotations.SerializedName("nlike_end_date")
    private String nlikeEndDate;
    @com.google.gson.annotations.SerializedName("nlike_end_time")
    private String nlikeEndTime;
    @com.google.gson.annotations.SerializedName("nlike_start_date")
    private String nlikeStartDate;
    @com.google.gson.annotations.SerializedName("nlike_start_time")
    private String nlikeStartTime;
    @com.google.gson.annotations.SerializedName("success")
    private String success;

    /**
     * 
     * @return
     *     The data
     */
    public List<NominationData> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<NominationData> data) {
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
     *     The nlikeEndDate
     */
    public String getNlikeEndDate() {
        return nlikeEndDate;
    }

    /**
     * 
     * @param nlikeEndDate
     *     The nlike_end_date
     */
    public void setNlikeEndDate(String nlikeEndDate) {
        this.nlikeEndDate = nlikeEndDate;
    }

    /**
     * 
     * @return
     *     The nlikeEndTime
     */
    public String getNlikeEndTime() {
        return nlikeEndTime;
    }

    /**
     * 
     * @param nlikeEndTime
     *     The nlike_end_time
     */
    public void setNlikeEndTime(String nlikeEndTime) {
        this.nlikeEndTime = nlikeEndTime;
    }

    /**
     * 
     * @return
     *     The nlikeStartDate
     */
    public String getNlikeStartDate() {
        return nlikeStartDate;
    }

    /**
     * 
     * @param nlikeStartDate
     *     The nlike_start_date
     */
    public void setNlikeStartDate(String nlikeStartDate) {
        this.nlikeStartDate = nlikeStartDate;
    }

    /**
     * 
     * @return
     *     The nlikeStartTime
     */
    public String getNlikeStartTime() {
        return nlikeStartTime;
    }

    /**
     * 
     * @param nlikeStartTime
     *     The nlike_start_time
     */
    public void setNlikeStartTime(String nlikeStartTime) {
        this.nlikeStartTime = nlikeStartTime;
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
