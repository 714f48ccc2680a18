/*
 * Adapts a list of best-headquarter entries to RecyclerView rows that show the store picture,
 * store name and a week label. onCreateViewHolder inflates the champion row layout into a
 * LastWeekChampionViewHolder, and onBindViewHolder casts each holder back to that type and fills
 * it from the entry at the same position. A null list gives zero rows.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.BestHeadquarter;
import com.quanera.royalswag.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HeadquarterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<BestHeadquarter> headquarterList;

    public HeadquarterAdapter(Context context, List<BestHeadquarter> headquarterList) {
        this.headquarterList = headquarterList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return headquarterList != null ? headquarterList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BestHeadquarter headquarterData = headquarterList.get(position);
        // The cast holds because onCreateViewHolder only ever creates LastWeekChampionViewHolder.
        LastWeekChampionViewHolder lastWeekChampionHolder = (LastWeekChampionViewHolder) holder;
        // With a null or empty URL any earlier load into the view is cancelled and it shows the
        // default circle, so a recycled row does not keep another headquarter's image.
        if (headquarterData.getStoreImageUrl() != null && !headquarterData.getStoreImageUrl().equals("")) {
            // Memory and disk caches are skipped, so each bind downloads the picture again; images
            // larger than 250 by 250 are scaled down and smaller ones are left alone.
            Picasso.with(context)
                    .load(headquarterData.getStoreImageUrl())
                    .error(R.drawable.defaultcircle)
                    .placeholder(R.drawable.defaultcircle)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(lastWeekChampionHolder.winnerImage);
        } else {
            Picasso.with(context).cancelRequest(lastWeekChampionHolder.winnerImage);
            lastWeekChampionHolder.winnerImage.setImageResource(R.drawable.defaultcircle);
        }
        lastWeekChampionHolder.winnerNameText.setText(headquarterData.getStoreName());
        // The label is the one-based position with no space, e.g. position 0 gives "Week1" and
        // position 3 gives "Week4".
        lastWeekChampionHolder.weekText.setText("Week" + (position + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.last_week_champion_row, parent, false);
        return new LastWeekChampionViewHolder(v);
    }
}
