/*
 * Holds the image and two text views of one comment row, looked up by id once from the inflated
 * item view so a RecyclerView adapter can bind them without searching again.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.royalswag.R;

class CommentViewHolder extends RecyclerView.ViewHolder {

    protected ImageView userImage;

    protected TextView userNameText;

    protected TextView commentText;

    public CommentViewHolder(View itemView) {
        super(itemView);
        userImage = (ImageView) itemView.findViewById(R.id.commentUserImage);
        userNameText = (TextView) itemView.findViewById(R.id.commentUserName);
        commentText = (TextView) itemView.findViewById(R.id.commentText);
    }

}
