/*
 * Holds the picture, name and time views of one like row. It looks them up under the comment row's
 * view ids, and the view that holds comment text receives the like time.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.royalswag.R;

class NominationLikeViewHolder extends RecyclerView.ViewHolder {

    protected ImageView userImage;

    protected TextView userNameText;

    protected TextView timeText;

    public NominationLikeViewHolder(View itemView) {
        super(itemView);
        userImage = (ImageView) itemView.findViewById(R.id.commentUserImage);
        userNameText = (TextView) itemView.findViewById(R.id.commentUserName);
        timeText = (TextView) itemView.findViewById(R.id.commentText);
    }
}
