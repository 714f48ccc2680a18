/*
 * Binds a list of Latest items to fragment_item rows, showing each item's optional header, its
 * formatted date and its message. The list is kept by reference, so later changes to it appear
 * only after the caller notifies the adapter.
 */
package com.quanera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.Latest;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;

import java.util.List;

public class LatestAdapter extends RecyclerView.Adapter {

    private final List<Latest> items;

    public LatestAdapter(List<Latest> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LatestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new LatestViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LatestViewHolder) holder, position);
    }

    public void bindItem(LatestViewHolder viewHolder, int position) {
        // An empty header hides the view. The explicit GONE is needed because a recycled holder
        // may still show the header of the item it displayed before.
        if (!items.get(position).getHeader().equals("")) {
            viewHolder.headerText.setVisibility(View.VISIBLE);
            viewHolder.headerText.setText(items.get(position).getHeader());
        } else {
            viewHolder.headerText.setVisibility(View.GONE);
        }
        viewHolder.dateText.setText(AppUtils.formatDateTime(items.get(position).getNotiDatetime()));
        viewHolder.descriptionText.setText(items.get(position).getNotiMessage());
    }

}
