/*
 * Binds day-before-yesterday entries to rows that show a store picture and a comment count. A tap
 * on each row's comment area goes to the listener supplied through setOnItemClickListener, which
 * must be set before any tap. A null list gives no rows.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.Daybeforeyesterday;
import com.quanera.royalswag.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YesterdayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public YesterdayItemClickListener clickListener;

    private Context context;

    private List<Daybeforeyesterday> yesterdayList;

    public YesterdayAdapter(Context context, List<Daybeforeyesterday> yesterdayList) {
        this.yesterdayList = yesterdayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return yesterdayList != null ? yesterdayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Daybeforeyesterday yesterdayData = yesterdayList.get(position);
        YesterdayViewHolder yesterdayHolder = (YesterdayViewHolder) holder;
        // Pictures larger than 500 by 380 are scaled down and smaller ones are kept; a null or
        // empty URL shows the rectangular default instead.
        if (yesterdayData.getStoreImageUrl() != null && !yesterdayData.getStoreImageUrl().equals("")) {
            Picasso.with(context)
                    .load(yesterdayData.getStoreImageUrl())
                    .error(R.drawable.defaultrect)
                    .placeholder(R.drawable.defaultrect)
                    .resize(500, 380)
                    .onlyScaleDown()
                    .into(yesterdayHolder.image);
        } else {
            yesterdayHolder.image.setImageResource(R.drawable.defaultrect);
        }
        yesterdayHolder.commentCountText.setText(yesterdayData.getCommentCount());
        // A new listener is made on each bind, so a tap reports the position this row was last
        // bound to.
        yesterdayHolder.commentLayout.setOnClickListener(new YesterdayClickListener(this, position));
    }

    public void setOnItemClickListener(YesterdayItemClickListener itemClickListener) {
        // Stored in the public field that YesterdayClickListener reads when a row is tapped.
        clickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.yesterday_row, parent, false);
        return new YesterdayViewHolder(v);
    }
}
