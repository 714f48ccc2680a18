package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenusData implements Serializable {

    @SerializedName("ed_date")
    @Expose
    private String edDate;
    @SerializedName("ed_enddate")
    @Expose
    private String edEnddate;
    @SerializedName("ed_summery")
    @Expose
    private String edSummery;
    @SerializedName("event_address")
    @Expose
    private String eventAddress;
    @SerializedName("event_bg_image")
    @Expose
    private String eventBgImage;
    @SerializedName("event_location")
    @Expose
    private String eventLocation;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("event_topheaderlogo")
    @Expose
    private String eventTopheaderlogo;
    @SerializedName("event_toplogo")
    @Expose
    private String eventToplogo;
    /**
     * Not parsed here. A caller that needs a time value must parse it in the server's own format.
     */
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    /**
     * Kept as the text the server sends; nothing here joins it with other paths.
     */
    @SerializedName("mm_image_path")
    @Expose
    private String mmImagePath;

    /**
     * @return The edDate
     */
    public String getEdDate() {
        return edDate;
    }

    /**
     * @param edDate The ed_date
     */
    public void setEdDate(String edDate) {
        this.edDate = edDate;
    }

    /**
     * @return The edEnddate
     */
    public String getEdEnddate() {
        return edEnddate;
    }

    /**
     * @param edEnddate The ed_enddate
     */
    public void setEdEnddate(String edEnddate) {
        this.edEnddate = edEnddate;
    }

    /**
     * @return The edSummery
     */
    public String getEdSummery() {
        return edSummery;
    }

    /**
     * @param edSummery The ed_summery
     */
    public void setEdSummery(String edSummery) {
        this.edSummery = edSummery;
    }

    /**
     * @return The eventAddress
     */
    public String getEventAddress() {
        return eventAddress;
    }

    /**
     * @param eventAddress The event_address
     */
    public void setEventAddress(String eventAddress) {
        this.eventAddress = eventAddress;
    }

    /**
     * @return The eventBgImage
     */
    public String getEventBgImage() {
        return eventBgImage;
    }

    /**
     * @param eventBgImage The event_bg_image
     */
    public void setEventBgImage(String eventBgImage) {
        this.eventBgImage = eventBgImage;
    }

    /**
     * @return The eventLocation
     */
    public String getEventLocation() {
        return eventLocation;
    }

    /**
     * @param eventLocation The event_location
     */
    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    /**
     * @return The eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * @param eventName The event_name
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * @return The eventTopheaderlogo
     */
    public String getEventTopheaderlogo() {
        return eventTopheaderlogo;
    }

    /**
     * @param eventTopheaderlogo The event_topheaderlogo
     */
    public void setEventTopheaderlogo(String eventTopheaderlogo) {
        this.eventTopheaderlogo = eventTopheaderlogo;
    }

    /**
     * @return The eventToplogo
     */
    public String getEventToplogo() {
        return eventToplogo;
    }

    /**
     * @param eventToplogo The event_toplogo
     */
    public void setEventToplogo(String eventToplogo) {
        this.eventToplogo = eventToplogo;
    }

    /**
     * @return The lastUpdate
     */
    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * @param lastUpdate The last_update
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * @return The mmImagePath
     */
    public String getMmImagePath() {
        return mmImagePath;
    }

    /**
     * @param mmImagePath The mm_image_path
     */
    public void setMmImagePath(String mmImagePath) {
        this.mmImagePath = mmImagePath;
    }

}
