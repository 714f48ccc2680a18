/*
 * Holds one nomination entry from JSON: a user's id, name, image and region, a store name and
 * region, an image id, name, URL and date-time, a mylike_status string, and comment and like
 * counts. Gson sets every field as a String from its snake_case key. No field carries @Expose, so
 * Gson built to require @Expose would leave all of them null.
 */
package com.quanera.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NominationData implements Serializable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("store_region")
    private String storeRegion;
    @SerializedName("user_region")
    private String userRegion;
    /**
     * The URL, name and id are three separate keys, and nothing here checks that they agree with
     * each other.
     */
    @SerializedName("nominate_image_url")
    private String nominateImageUrl;
    @SerializedName("nominate_image_name")
    private String nominateImageName;
    @SerializedName("nominate_image_id")
    private String nominateImageId;
    /**
     * The date and the time arrive together as one unparsed string.
     */
    @SerializedName("nominate_date_time")
    private String nominateDateTime;
    /**
     * Kept as the raw string from JSON. No set of allowed values is enforced here, so callers
     * decide what each status string means.
     */
    @SerializedName("mylike_status")
    private String mylikeStatus;
    /**
     * The counts arrive as text and stay as text. A caller that wants to add or compare them must
     * parse them first, and a missing key leaves null rather than 0.
     */
    @SerializedName("comment_count")
    private String commentCount;
    /**
     * Gson maps this field to the key "like_count".
     */
    @SerializedName("like_count")
    private String likeCount;

    /**
     * The count setters also take strings. To update a count locally, the caller parses the text,
     * changes the number and writes it back, for example "4" becomes 4, then 5, then "5".
     */
    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getMylikeStatus() {
        return mylikeStatus;
    }

    public void setMylikeStatus(String mylikeStatus) {
        this.mylikeStatus = mylikeStatus;
    }

    public String getNominateDateTime() {
        return nominateDateTime;
    }

    public void setNominateDateTime(String nominateDateTime) {
        this.nominateDateTime = nominateDateTime;
    }

    public String getNominateImageId() {
        return nominateImageId;
    }

    public void setNominateImageId(String nominateImageId) {
        this.nominateImageId = nominateImageId;
    }

    public String getNominateImageName() {
        return nominateImageName;
    }

    public void setNominateImageName(String nominateImageName) {
        this.nominateImageName = nominateImageName;
    }

    public String getNominateImageUrl() {
        return nominateImageUrl;
    }

    public void setNominateImageUrl(String nominateImageUrl) {
        this.nominateImageUrl = nominateImageUrl;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }
}
