/*
 * Holds one like record from JSON: the like's id and time, a simage id, and a user's id, name and
 * image. Gson fills each of these as a String from its nimg_like_ key. The class has no behaviour
 * of its own and serves as the element type of NominationLikes' data list.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NominationLikesResponce implements Serializable {
    @SerializedName("nimg_like_id")
    @Expose
    private String nimgLikeId;
    @SerializedName("nimg_like_simage_id")
    @Expose
    private String nimgLikeSimageId;
    /**
     * The time is kept as unparsed text. Sorting by it compares strings, and that matches time
     * order only when every value uses the same fixed-width layout with the largest unit first.
     */
    @SerializedName("nimg_like_time")
    @Expose
    private String nimgLikeTime;
    /**
     * The user's id, name and image are filled independently, so any one of them is null if its
     * key is missing while the others are still set.
     */
    @SerializedName("nimg_like_user_id")
    @Expose
    private String nimgLikeUserId;
    @SerializedName("nimg_like_user_image")
    @Expose
    private String nimgLikeUserImage;
    @SerializedName("nimg_like_user_name")
    @Expose
    private String nimgLikeUserName;

    /**
     * 
     * @return
     *     The nimgLikeId
     */
    public String getNimgLikeId() {
        return nimgLikeId;
    }

    /**
     * 
     * @param nimgLikeId
     *     The nimg_like_id
     */
    public void setNimgLikeId(String nimgLikeId) {
        this.nimgLikeId = nimgLikeId;
    }

    /**
     * 
     * @return
     *     The nimgLikeSimageId
     */
    public String getNimgLikeSimageId() {
        return nimgLikeSimageId;
    }

    /**
     * 
     * @param nimgLikeSimageId
     *     The nimg_like_simage_id
     */
    public void setNimgLikeSimageId(String nimgLikeSimageId) {
        this.nimgLikeSimageId = nimgLikeSimageId;
    }

    /**
     * 
     * @return
     *     The nimgLikeTime
     */
    public String getNimgLikeTime() {
        return nimgLikeTime;
    }

    /**
     * 
     * @param nimgLikeTime
     *     The nimg_like_time
     */
    public void setNimgLikeTime(String nimgLikeTime) {
        this.nimgLikeTime = nimgLikeTime;
    }

    /**
     * 
     * @return
     *     The nimgLikeUserId
     */
    public String getNimgLikeUserId() {
        return nimgLikeUserId;
    }

    /**
     * 
     * @param nimgLikeUserId
     *     The nimg_like_user_id
     */
    public void setNimgLikeUserId(String nimgLikeUserId) {
        this.nimgLikeUserId = nimgLikeUserId;
    }

    /**
     * 
     * @return
     *     The nimgLikeUserImage
     */
    public String getNimgLikeUserImage() {
        return nimgLikeUserImage;
    }

    /**
     * 
     * @param nimgLikeUserImage
     *     The nimg_like_user_image
     */
    public void setNimgLikeUserImage(String nimgLikeUserImage) {
        this.nimgLikeUserImage = nimgLikeUserImage;
    }

    /**
     * 
     * @return
     *     The nimgLikeUserName
     */
    public String getNimgLikeUserName() {
        return nimgLikeUserName;
    }

    /**
     * 
     * @param nimgLikeUserName
     *     The nimg_like_user_name
     */
    public void setNimgLikeUserName(String nimgLikeUserName) {
        this.nimgLikeUserName = nimgLikeUserName;
    }

}
