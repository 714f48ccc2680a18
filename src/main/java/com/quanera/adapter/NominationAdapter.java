/*
 * Binds nomination entries to feed rows that show the nominated picture, the nominator's picture
 * and name, the store, like and comment counts, and a formatted date. Taps on the heart, comment
 * button, picture and like count go through small listener objects. These call back into the
 * adapter's public clickListener, so one of the two setters must supply it before any row is
 * tapped. updateItem swaps one entry and has only that row rebound.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.NominationData;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NominationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by every row listener when a tap happens; null until a setter is called.
     */
    public NominationClickListener clickListener;

    private Context context;

    private List<NominationData> nominationList;

    public NominationAdapter(Context context, List<NominationData> nominationList) {
        this.nominationList = nominationList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return nominationList != null ? nominationList.size() : 0;
    }

    public void updateItem(int position, NominationData nomination) {
        // Replaces the entry in place, so the position must already exist in the list;
        // notifyItemChanged then reruns onBindViewHolder for that row alone.
        nominationList.set(position, nomination);

        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NominationData nominationData = nominationList.get(position);
        NominationViewHolder feedHolder = (NominationViewHolder) holder;

        if (nominationData.getNominateImageUrl() != null && !nominationData.getNominateImageUrl().equals("")) {
            // The nomination picture is fitted inside 512 by 512 with its proportions kept, and
            // the rectangular default serves as placeholder and error image.
            Picasso.with(context)
                    .load(nominationData.getNominateImageUrl())
                    .error(R.drawable.defaultrect)
                    .resize(512, 512)
                    .centerInside()
                    .placeholder(R.drawable.defaultrect)
                    .into(feedHolder.nominationImage);

        } else {
            feedHolder.nominationImage.setImageResource(R.drawable.defaultrect);
        }
        if (nominationData.getUserImage() != null && !nominationData.getUserImage().equals("")) {
            // skipMemoryCache together with NetworkPolicy.NO_CACHE makes the profile picture
            // bypass the memory and disk caches, so it is fetched again on each bind.
            Picasso.with(context)
                    .load(nominationData.getUserImage())
                    .error(R.drawable.defaultcircle)
                    .placeholder(R.drawable.defaultcircle)
                    .skipMemoryCache().networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .into(feedHolder.userImage);
        } else {
            feedHolder.userImage.setImageResource(R.drawable.defaultcircle);
        }

        // Set before the like status below, because setting a click listener makes the view
        // clickable again.
        feedHolder.heartButton.setOnClickListener(new NominationHeartClickListener(this, position));
        // A "YES" status in any letter case shows a filled heart that can't be tapped; any other
        // value shows an empty heart that can.
        if (nominationData.getMylikeStatus().equalsIgnoreCase("YES")) {
            feedHolder.heartButton.setImageResource(R.drawable.fill_heart);
            feedHolder.heartButton.setClickable(false);
        } else {
            feedHolder.heartButton.setImageResource(R.drawable.unfill_heart);
            feedHolder.heartButton.setClickable(true);

        }
        feedHolder.commentButton.setOnClickListener(new NominationCommentClickListener(this, position));
        feedHolder.userNameText.setText(nominationData.getUserName());
        // The like count is followed by three dots, e.g. 12 shows "12...".
        feedHolder.likeCountText.setText(nominationData.getLikeCount() + "...");
        feedHolder.storeNameText.setText(nominationData.getStoreName());

        feedHolder.commentCountText.setText(nominationData.getCommentCount());

        // The stored "yyyy-MM-dd HH:mm:ss" time is turned into day, short month name, year and
        // 12-hour time with an AM/PM marker.
        String newDateTime = AppUtils.formatDate(nominationData.getNominateDateTime(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a");
        feedHolder.dateText.setText(Html.fromHtml(newDateTime));
        feedHolder.nominationImage.setOnClickListener(new NominationImageClickListener(this, nominationData));
        // This replaces the comment listener set a few lines above; both forward onCommentClick
        // with the same bound position.
        feedHolder.commentButton.setOnClickListener(new NominationCommentButtonClickListener(this, position));
        feedHolder.likeCountText.setOnClickListener(new NominationLikeCountClickListener(this, nominationData));
    }

    public void setNominationClickListener(NominationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.nomination_row, parent, false);
        return new NominationViewHolder(v);
    }

    public void setNominationActionListener(NominationClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
