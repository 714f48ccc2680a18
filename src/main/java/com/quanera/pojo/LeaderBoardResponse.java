/*
 * Holds a leaderboard reply: success and error texts and four lists of BestHeadquarter, for
 * champion of the week, last week's champion, outlet of the week and best headquarter. All four
 * lists share one element type, so code that shows a BestHeadquarter can take entries from any of
 * them. Each list starts empty, so a missing JSON array gives an empty list rather than null.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaderBoardResponse implements ApiResponse, Serializable {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("success")
    private String success;
    /**
     * Check isEmpty before reading get(0), which throws IndexOutOfBoundsException on an empty
     * list.
     */
    @Expose
    @SerializedName("champ_ofthe_week")
    private List<BestHeadquarter> champOftheWeek = new ArrayList<>();
    @Expose
    @SerializedName("last_week_champ")
    private List<BestHeadquarter> lastWeekChamp = new ArrayList<>();
    @Expose
    @SerializedName("outlet_ofthe_week")
    private List<BestHeadquarter> outletOftheWeek = new ArrayList<>();
    @Expose
    @SerializedName("best_headquarter")
    private List<BestHeadquarter> bestHeadquarter = new ArrayList<>();

    public List<BestHeadquarter> getBestHeadquarter() {
        return this.bestHeadquarter;
    }

    public List<BestHeadquarter> getChampOftheWeek() {
        return this.champOftheWeek;
    }

    public String getError() {
        return this.error;
    }

    public List<BestHeadquarter> getLastWeekChamp() {
        return this.lastWeekChamp;
    }

    public List<BestHeadquarter> getOutletOftheWeek() {
        return this.outletOftheWeek;
    }

    public String getSuccess() {
        return this.success;
    }

    /**
     * The setters keep the caller's list reference and the getters return it unchanged, so edits
     * made through either side affect the same list.
     */
    public void setBestHeadquarter(List<BestHeadquarter> bestHeadquarter) {
        this.bestHeadquarter = bestHeadquarter;
    }

    public void setChampOftheWeek(List<BestHeadquarter> champOftheWeek) {
        this.champOftheWeek = champOftheWeek;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLastWeekChamp(List<BestHeadquarter> lastWeekChamp) {
        this.lastWeekChamp = lastWeekChamp;
    }

    public void setOutletOftheWeek(List<BestHeadquarter> outletOftheWeek) {
        this.outletOftheWeek = outletOftheWeek;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
