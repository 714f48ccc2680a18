/*
 * Holds the winner picture, winner name and week label views of one champion row, found by id once
 * at creation so HeadquarterAdapter can refill them on each bind.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.royalswag.R;

class LastWeekChampionViewHolder extends RecyclerView.ViewHolder {

    protected ImageView winnerImage;

    protected TextView winnerNameText;

    protected TextView weekText;

    public LastWeekChampionViewHolder(View itemView) {
        super(itemView);
        winnerImage = (ImageView) itemView.findViewById(R.id.weekWinnerImage);
        winnerNameText = (TextView) itemView.findViewById(R.id.weekWinnerName);
        weekText = (TextView) itemView.findViewById(R.id.weekText);
    }
}
