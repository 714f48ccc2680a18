/*
 * Caches a day-before-yesterday row's picture, comment count, comment button and the layout around
 * the comment area. They are found by id once, when the row is created, so binding avoids
 * searching again.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanera.royalswag.R;

class YesterdayViewHolder extends RecyclerView.ViewHolder {

    protected ImageView image;

    protected TextView commentCountText;

    protected ImageView commentButton;

    /**
     * YesterdayAdapter puts the row's tap listener on this layout.
     */
    protected RelativeLayout commentLayout;

    public YesterdayViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.yesterdayImageView);
        commentCountText = (TextView) itemView.findViewById(R.id.commentCountTextView);
        commentButton = (ImageView) itemView.findViewById(R.id.commentBtn);
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentRelativeBtn);
    }
}
