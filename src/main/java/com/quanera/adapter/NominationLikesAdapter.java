/*
 * Shows who liked a nomination: each row, built from the comment display layout, gets the liker's
 * picture, name and formatted like time. onCreateViewHolder always builds a
 * NominationLikeViewHolder, which onBindViewHolder casts back before filling it. A null list gives
 * no rows.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.NominationLikesResponce;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NominationLikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<NominationLikesResponce> likesList;

    public NominationLikesAdapter(Context context, List<NominationLikesResponce> likesList) {
        this.likesList = likesList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return likesList != null ? likesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NominationLikeViewHolder likeHolder = (NominationLikeViewHolder) holder;

        // A null or empty picture value shows the default circle directly; otherwise Picasso loads
        // it and scales it down only when it is larger than 250 by 250.
        if (likesList.get(position).getNimgLikeUserImage() != null && !likesList.get(position).getNimgLikeUserImage().equals("")) {
            Picasso.with(context)
                    .load(likesList.get(position).getNimgLikeUserImage())
                    .error(R.drawable.defaultcircle)
                    .placeholder(R.drawable.defaultcircle)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .into(likeHolder.userImage);

        } else {
            likeHolder.userImage.setImageResource(R.drawable.defaultcircle);
        }
        likeHolder.userNameText.setText(likesList.get(position).getNimgLikeUserName());
        // The like time is converted from "yyyy-MM-dd HH:mm:ss" to day, short month name, year and
        // 12-hour time; the text size is then set to 13, which TextView treats as scaled pixels.
        likeHolder.timeText.setText(AppUtils.formatDate(likesList.get(position).getNimgLikeTime(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a"));
        likeHolder.timeText.setTextSize(13);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.comment_display_row, parent, false);
        return new NominationLikeViewHolder(v);
    }
}
