package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level reply carrying both a menu list and a data list. The success and error values stay as
 * the raw Strings the server sends.
 */
public class Menus implements ApiResponse, Serializable {
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Starts as an empty list, so a reply without "menu" still gives an empty list. An explicit
     * JSON null or setMenu(null) leaves it null.
     */
    @SerializedName("menu")
    @Expose
    private List<Menu> menu = new ArrayList<Menu>();
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * Same rule as the menu list: it is empty unless the reply sends null or setData(null) is
     * called.
     */
    @SerializedName("data")
    @Expose
    private List<MenusData> data = new ArrayList<MenusData>();

    /**
     * @return The data
     */
    public List<MenusData> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<MenusData> data) {
        this.data = data;
    }

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The menu
     */
    public List<Menu> getMenu() {
        return menu;
    }

    /**
     * @param menu The menu
     */
    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    /**
     * @return The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }

}
