/*
 * Holds one ranked store entry from a leaderboard reply. It carries a store's name, region and
 * address, the image that store posted with that image's id, name, URL and timestamp, a like
 * count, and the start and end of the week span the ranking covers. Gson fills each field from the
 * JSON key named in its @SerializedName. Every value, the count included, stays a String exactly
 * as received, so callers parse numbers or dates themselves.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds instances through the implicit no-argument constructor. Java serialization of a
 * whole entry works because every field is a String.
 */
public class BestHeadquarter implements Serializable {
    @Expose
    @SerializedName("end_week")
    private String endWeek;
    @Expose
    @SerializedName("like_count")
    private String likeCount;
    @Expose
    @SerializedName("start_week")
    private String startWeek;
    @Expose
    @SerializedName("store_address")
    private String storeAddress;
    @Expose
    @SerializedName("store_image_date_time")
    private String storeImageDateTime;
    @Expose
    @SerializedName("store_image_id")
    private String storeImageId;
    @Expose
    @SerializedName("store_image_name")
    private String storeImageName;
    /**
     * The image location is kept as the server sends it. Whether it is absolute or relative to a
     * base address is not decided in this class.
     */
    @Expose
    @SerializedName("store_image_url")
    private String storeImageUrl;
    @Expose
    @SerializedName("store_name")
    private String storeName;
    @Expose
    @SerializedName("store_region")
    private String storeRegion;

    public String getEndWeek() {
        return this.endWeek;
    }

    public String getLikeCount() {
        return this.likeCount;
    }

    public String getStartWeek() {
        return this.startWeek;
    }

    public String getStoreAddress() {
        return this.storeAddress;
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

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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
}
