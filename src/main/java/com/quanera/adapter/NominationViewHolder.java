/*
 * Caches the nine views of one nomination feed row, found by id once when the row is created, so
 * NominationAdapter can rebind them on each scroll without searching the layout again.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.royalswag.R;

class NominationViewHolder extends RecyclerView.ViewHolder {

    protected ImageView nominationImage;

    protected ImageView userImage;

    protected TextView userNameText;

    protected TextView likeCountText;

    protected ImageView heartButton;

    protected TextView commentCountText;

    protected ImageView commentButton;

    protected TextView storeNameText;

    protected TextView dateText;

    public NominationViewHolder(View itemView) {
        super(itemView);
        nominationImage = (ImageView) itemView.findViewById(R.id.feedImage);
        userImage = (ImageView) itemView.findViewById(R.id.profileImage);
        userNameText = (TextView) itemView.findViewById(R.id.usernameTextView);
        likeCountText = (TextView) itemView.findViewById(R.id.likeCountTextView);
        // The heart image also serves as the like button; NominationAdapter switches its picture
        // and whether it can be tapped according to the like status.
        heartButton = (ImageView) itemView.findViewById(R.id.heart_button);
        commentCountText = (TextView) itemView.findViewById(R.id.commentCountTextView);
        // Taps on this view reach the adapter's comment callback.
        commentButton = (ImageView) itemView.findViewById(R.id.nominationCommentBtn);
        // The store name is shown in the view with id commentText.
        storeNameText = (TextView) itemView.findViewById(R.id.commentText);
        dateText = (TextView) itemView.findViewById(R.id.dateTextView);
    }
}
