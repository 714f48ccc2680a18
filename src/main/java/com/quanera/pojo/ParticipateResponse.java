/*
 * Wraps a JSON reply that lists ParticipateDataModel entries together with a nomination status, a
 * submit date, submit start and end times, and error and success strings. Every value arrives as a
 * string through Gson, and no method here parses or checks them, so callers do any test against
 * the date and times.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParticipateResponse implements ApiResponse, Serializable {
    /**
     * Empty by default, so a reply without "data" gives a list of size 0 instead of null. getData
     * returns this same list, so toggling selected on its entries changes what this response
     * holds.
     */
    @SerializedName("data")
    @Expose
    private List<ParticipateDataModel> data = new ArrayList<ParticipateDataModel>();
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Kept as raw text, and no set of allowed values is enforced here.
     */
    @SerializedName("nomination_status")
    @Expose
    private String nominationStatus;
    /**
     * The submit date and the two submit times are separate keys, so nothing here produces a
     * single start or end moment, and callers must build one from the pieces.
     */
    @SerializedName("nomination_submit_date")
    @Expose
    private String nominationSubmitDate;
    /**
     * The end time is declared before the start time, but Gson matches fields by key name, so
     * field order has no effect on parsing.
     */
    @SerializedName("nomination_submit_end_time")
    @Expose
    private String nominationSubmitEndTime;
    @SerializedName("nomination_submit_start_time")
    @Expose
    private String nominationSubmitStartTime;
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * 
     * @return
     *     The data
     */
    public List<ParticipateDataModel> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<ParticipateDataModel> data) {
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
     *     The nominationStatus
     */
    public String getNominationStatus() {
        return nominationStatus;
    }

    /**
     * 
     * @param nominationStatus
     *     The nomination_status
     */
    public void setNominationStatus(String nominationStatus) {
        this.nominationStatus = nominationStatus;
    }

    /**
     * 
     * @return
     *     The nominationSubmitDate
     */
    public String getNominationSubmitDate() {
        return nominationSubmitDate;
    }

    /**
     * 
     * @param nominationSubmitDate
     *     The nomination_submit_date
     */
    public void setNominationSubmitDate(String nominationSubmitDate) {
        this.nominationSubmitDate = nominationSubmitDate;
    }

    /**
     * 
     * @return
     *     The nominationSubmitEndTime
     */
    public String getNominationSubmitEndTime() {
        return nominationSubmitEndTime;
    }

    /**
     * 
     * @param nominationSubmitEndTime
     *     The nomination_submit_end_time
     */
    public void setNominationSubmitEndTime(String nominationSubmitEndTime) {
        this.nominationSubmitEndTime = nominationSubmitEndTime;
    }

    /**
     * 
     * @return
     *     The nominationSubmitStartTime
     */
    public String getNominationSubmitStartTime() {
        return nominationSubmitStartTime;
    }

    /**
     * 
     * @param nominationSubmitStartTime
     *     The nomination_submit_start_time
     */
    public void setNominationSubmitStartTime(String nominationSubmitStartTime) {
        this.nominationSubmitStartTime = nominationSubmitStartTime;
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
