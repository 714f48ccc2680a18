/*
 * Groups directory entries under one headquarter, read from the JSON keys "hq" and "headquarter".
 * The hq field holds the group's label, and the headquarter list holds the HeadquarterData records
 * in that group. Despite their similar names the two keys are distinct, and the list stays empty
 * if "headquarter" is missing.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DirectoryData implements ApiResponse, Serializable {
    @Expose
    @SerializedName("hq")
    private String hq;
    @Expose
    @SerializedName("headquarter")
    private List<HeadquarterData> headquarter = new ArrayList<>();

    public List<HeadquarterData> getHeadquarter() {
        return this.headquarter;
    }

    public String getHq() {
        return this.hq;
    }

    public void setHeadquarter(List<HeadquarterData> headquarter) {
        this.headquarter = headquarter;
    }

    public void setHq(String hq) {
        this.hq = hq;
    }
}
