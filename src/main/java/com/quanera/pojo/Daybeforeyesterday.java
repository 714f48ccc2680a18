/*
 * Describes one store image entry: its store name and region, the image's id, name, URL and
 * timestamp, a comment count, and coverage and target values. All nine fields are Strings read by
 * Gson from the keys named in @SerializedName. Any numeric comparison, such as coverage against
 * target, needs parsing by the caller first.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Built by Gson via the implicit no-argument constructor. There is no validation, so any field is
 * null when its key is missing from the JSON.
 */
public class Daybeforeyesterday implements Serializable {
    @Expose
    @SerializedName("comment_count")
    private String commentCount;
    @Expose
    @SerializedName("coverage")
    private String coverage;
    @Expose
    @SerializedName("store_image_date_time")
    private String storeImageDateTime;
    @Expose
    @SerializedName("store_image_id")
    private String storeImageId;
    @Expose
    @SerializedName("store_image_name")
    private String storeImageName;
    @Expose
    @SerializedName("store_image_url")
    private String storeImageUrl;
    @Expose
    @SerializedName("store_name")
    private String storeName;
    @Expose
    @SerializedName("store_region")
    private String storeRegion;
    @Expose
    @SerializedName("target")
    private String target;

    public String getCommentCount() {
        return this.commentCount;
    }

    public String getCoverage() {
        return this.coverage;
    }

    public String getStoreImageDateTime() {
        return this.storeImageDateTime;
    }

    public String getStoreImageId() {
        return this.storeImageId;
    }

    public String getStoreImageName() {
        return this.storeImageName;
    }

    public String getStoreImageUrl() {
        return this.storeImageUrl;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStoreRegion() {
        return this.storeRegion;
    }

    public String getTarget() {
        return this.target;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setStoreImageDateTime(String storeImageDateTime) {
        this.storeImageDateTime = storeImageDateTime;
    }

    public void setStoreImageId(String storeImageId) {
        this.storeImageId = storeImageId;
    }

    public void setStoreImageName(String storeImageName) {
        this.storeImageName = storeImageName;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreRegion(String storeRegion) {
        this.storeRegion = storeRegion;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
