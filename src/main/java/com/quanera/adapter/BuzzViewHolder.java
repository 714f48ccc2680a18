/*
 * Holds the date and description views of one fragment_item row for BuzzAdapter; the layout's
 * header view is looked up but hidden, since buzz rows never show a header.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanera.royalswag.R;

public class BuzzViewHolder extends RecyclerView.ViewHolder {
    final BuzzAdapter adapter;
    public final View itemView;
    public final TextView headerText;
    public final TextView dateText;
    public final TextView descriptionText;

    public BuzzViewHolder(BuzzAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        itemView = v;
        dateText = (TextView) itemView.findViewById(R.id.date);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
        headerText = (TextView) itemView.findViewById(R.id.header);
        // BuzzAdapter never changes this visibility, so the header stays hidden on recycled rows
        // too.
        headerText.setVisibility(View.GONE);
    }
}
