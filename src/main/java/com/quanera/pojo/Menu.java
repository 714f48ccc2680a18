/*
 * Holds one menu entry read from JSON by Gson, with each annotated String field taking the value
 * of its snake_case key, plus a local int count that the app sets itself. Instances are
 * Serializable, so an entry can be passed or stored through Java serialization with its count
 * included.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Menu implements Serializable {
    @SerializedName("mm_drawer_image")
    @Expose
    private String mmDrawerImage;
    @SerializedName("mm_id")
    @Expose
    private String mmId;
    @SerializedName("mm_menu_image")
    @Expose
    private String mmMenuImage;
    @SerializedName("mm_name")
    @Expose
    private String mmName;
    @SerializedName("mm_status")
    @Expose
    private String mmStatus;
    @SerializedName("last_menu_update")
    @Expose
    private String lastMenuUpdate;

    private int not_count;

    public String getLastMenuUpdate() {
        return lastMenuUpdate;
    }

    public void setLastMenuUpdate(String lastMenuUpdate) {
        this.lastMenuUpdate = lastMenuUpdate;
    }

    public void setMmStatus(String mmStatus) {
        this.mmStatus = mmStatus;
    }

    public String getMmStatus() {

        return mmStatus;
    }

    public String getMmDrawerImage() {
        return mmDrawerImage;
    }

    public void setMmDrawerImage(String mmDrawerImage) {
        this.mmDrawerImage = mmDrawerImage;
    }

    public String getMmId() {
        return mmId;
    }

    public void setMmId(String mmId) {
        this.mmId = mmId;
    }

    public String getMmMenuImage() {
        return mmMenuImage;
    }

    public void setMmMenuImage(String mmMenuImage) {
        this.mmMenuImage = mmMenuImage;
    }

    public String getMmName() {
        return mmName;
    }

    public void setMmName(String mmName) {
        this.mmName = mmName;
    }

    public int getNotCount() {
        return not_count;
    }

    public void setNotCount(int notCount) {
        this.not_count = notCount;
    }
}
