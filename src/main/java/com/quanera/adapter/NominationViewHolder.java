package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.royalswag.R;

/**
 * Looks up the nine views of one nomination_row once, at creation. NominationAdapter casts every
 * holder to this type, so its layout must contain all these ids.
 */
class NominationViewHolder extends RecyclerView.ViewHolder {

    protected ImageView nominationImage;

    protected ImageView userImage;

    protected TextView userNameText;

    protected TextView likeCountText;

    protected ImageView heartButton;

    protected TextView commentCountText;

    protected ImageView commentButton;

    /**
     * NominationAdapter fills this view with the store name, not a comment.
     */
    protected TextView commentPreviewText;

    protected TextView dateText;

    /**
     * convertView here is the row view the adapter inflated in onCreateViewHolder.
     */
    public NominationViewHolder(View convertView) {
        super(convertView);
        nominationImage = (ImageView) convertView.findViewById(R.id.feedImage);
        userImage = (ImageView) convertView.findViewById(R.id.profileImage);
        userNameText = (TextView) convertView.findViewById(R.id.usernameTextView);
        likeCountText = (TextView) convertView.findViewById(R.id.likeCountTextView);
        heartButton = (ImageView) convertView.findViewById(R.id.heart_button);
        commentCountText = (TextView) convertView.findViewById(R.id.commentCountTextView);
        commentButton = (ImageView) convertView.findViewById(R.id.nominationCommentBtn);
        // This uses id commentText, the same id CommentViewHolder reads for its comment text.
        commentPreviewText = (TextView) convertView.findViewById(R.id.commentText);
        dateText = (TextView) convertView.findViewById(R.id.dateTextView);
    }
}
