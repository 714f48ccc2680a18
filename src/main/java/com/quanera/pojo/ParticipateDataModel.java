/*
 * Holds one store image entry from JSON: a store name, region and id, and an image URL, name, id
 * and date-time, all set by Gson as Strings. It also has a local selected flag that the app
 * toggles. Because the class is Serializable and the flag is not transient, the flag is kept in
 * any Java-serialized copy.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParticipateDataModel implements Serializable {
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("store_region")
    @Expose
    private String storeRegion;
    @SerializedName("store_image_url")
    @Expose
    private String storeImageUrl;
    @SerializedName("store_image_name")
    @Expose
    private String storeImageName;
    @SerializedName("store_image_id")
    @Expose
    private String storeImageId;
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("store_image_date_time")
    @Expose
    private String storeImageDateTime;
    private boolean selected=false;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Writes only this flag and changes no other field, so callers that track several selections
     * must set each entry themselves.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreRegion() {
        return storeRegion;
    }

    public void setStoreRegion(String storeRegion) {
        this.storeRegion = storeRegion;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }

    public String getStoreImageName() {
        return storeImageName;
    }

    public void setStoreImageName(String storeImageName) {
        this.storeImageName = storeImageName;
    }

    public String getStoreImageId() {
        return storeImageId;
    }

    public void setStoreImageId(String storeImageId) {
        this.storeImageId = storeImageId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreImageDateTime() {
        return storeImageDateTime;
    }

    public void setStoreImageDateTime(String storeImageDateTime) {
        this.storeImageDateTime = storeImageDateTime;
    }
}
