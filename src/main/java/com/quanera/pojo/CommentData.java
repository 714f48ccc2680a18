/*
 * Represents one comment on a store image: the comment text and id, the id of the image it belongs
 * to, when it was made, and the commenting user's id, name and picture. Each field maps to the
 * JSON key in its @SerializedName. That key must stay spelled as the server sends it, while the
 * Java field name can change without affecting parsing.
 */
package com.quanera.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentData implements Serializable {
    @Expose
    @SerializedName("nimg_comment")
    private String nimgComment;
    @Expose
    @SerializedName("nimg_comment_id")
    private String nimgCommentId;
    /**
     * The only field that ties the comment to an image; the comment carries no other reference to
     * it.
     */
    @Expose
    @SerializedName("nimg_comment_simage_id")
    private String nimgCommentSimageId;
    /**
     * The timestamp is received as text, and its format is not fixed by this class. Sorting these
     * strings orders them correctly only if the server uses a fixed-width, most-significant-first
     * form.
     */
    @Expose
    @SerializedName("nimg_comment_time")
    private String nimgCommentTime;
    @Expose
    @SerializedName("nimg_comment_user_id")
    private String nimgCommentUserId;
    /**
     * The commenter's picture, which is distinct from the image being commented on.
     */
    @Expose
    @SerializedName("nimg_comment_user_image")
    private String nimgCommentUserImage;
    @Expose
    @SerializedName("nimg_comment_user_name")
    private String nimgCommentUserName;

    public String getNimgComment() {
        return this.nimgComment;
    }

    public String getNimgCommentId() {
        return this.nimgCommentId;
    }

    public String getNimgCommentSimageId() {
        return this.nimgCommentSimageId;
    }

    public String getNimgCommentTime() {
        return this.nimgCommentTime;
    }

    public String getNimgCommentUserId() {
        return this.nimgCommentUserId;
    }

    public String getNimgCommentUserImage() {
        return this.nimgCommentUserImage;
    }

    public String getNimgCommentUserName() {
        return this.nimgCommentUserName;
    }

    public void setNimgComment(String nimgComment) {
        this.nimgComment = nimgComment;
    }

    public void setNimgCommentId(String nimgCommentId) {
        this.nimgCommentId = nimgCommentId;
    }

    public void setNimgCommentSimageId(String nimgCommentSimageId) {
        this.nimgCommentSimageId = nimgCommentSimageId;
    }

    public void setNimgCommentTime(String nimgCommentTime) {
        this.nimgCommentTime = nimgCommentTime;
    }

    public void setNimgCommentUserId(String nimgCommentUserId) {
        this.nimgCommentUserId = nimgCommentUserId;
    }

    public void setNimgCommentUserImage(String nimgCommentUserImage) {
        this.nimgCommentUserImage = nimgCommentUserImage;
    }

    public void setNimgCommentUserName(String nimgCommentUserName) {
        this.nimgCommentUserName = nimgCommentUserName;
    }
}
