/*
 * Looks up the header, date and description views of one fragment_item row once, so
 * LatestAdapter.bindItem can fill them without repeated findViewById calls; unlike BuzzViewHolder
 * it leaves the header's visibility to the adapter.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanera.royalswag.R;

public class LatestViewHolder extends RecyclerView.ViewHolder {

    final LatestAdapter adapter;
    public final View itemView;
    public final TextView headerText;
    public final TextView dateText;
    public final TextView descriptionText;
    public LatestViewHolder(LatestAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        itemView = v;
        dateText = (TextView) itemView.findViewById(R.id.date);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
        headerText = (TextView) itemView.findViewById(R.id.header);
    }

}
