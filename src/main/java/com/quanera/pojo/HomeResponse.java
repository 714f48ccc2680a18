/*
 * Holds a reply with success and error texts, three single-value strings (last week's champion, a
 * thought of the day and yesterday's shared reach), and a list of PicOftheDay entries from the
 * "pic_ofthe_day" array. Every scalar is raw text. The list starts empty when the key is missing,
 * though setPicOftheDay(null) makes it null.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeResponse implements ApiResponse, Serializable {
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * A single string here, whereas LeaderBoardResponse reads "last_week_champ" as a list of
     * BestHeadquarter. The keys differ, so the two values are not interchangeable.
     */
    @Expose
    @SerializedName("last_week_champion")
    private String lastWeekChampion;
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("thought_ofthe_day")
    private String thoughtOftheDay;
    /**
     * Kept as text even though it names a figure. Parse it before doing arithmetic, and expect
     * NumberFormatException on null or non-numeric text.
     */
    @Expose
    @SerializedName("yesterday_shared_reach")
    private String yesterdaySharedReach;
    @Expose
    @SerializedName("pic_ofthe_day")
    private List<PicOftheDay> picOftheDay = new ArrayList<>();

    public String getError() {
        return this.error;
    }

    public String getLastWeekChampion() {
        return this.lastWeekChampion;
    }

    public List<PicOftheDay> getPicOftheDay() {
        return this.picOftheDay;
    }

    public String getSuccess() {
        return this.success;
    }

    public String getThoughtOftheDay() {
        return this.thoughtOftheDay;
    }

    public String getYesterdaySharedReach() {
        return this.yesterdaySharedReach;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLastWeekChampion(String lastWeekChampion) {
        this.lastWeekChampion = lastWeekChampion;
    }

    public void setPicOftheDay(List<PicOftheDay> picOftheDay) {
        this.picOftheDay = picOftheDay;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setThoughtOftheDay(String thoughtOftheDay) {
        this.thoughtOftheDay = thoughtOftheDay;
    }

    public void setYesterdaySharedReach(String yesterdaySharedReach) {
        this.yesterdaySharedReach = yesterdaySharedReach;
    }
}
