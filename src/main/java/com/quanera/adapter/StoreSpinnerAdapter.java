/*
 * Feeds StoreListData items to a Spinner and shows each store's name in row_store_spinner, both in
 * the closed spinner and in the drop-down. getItem returns the StoreListData object itself, and
 * each item's id is its position.
 */
package com.quanera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanera.pojo.StoreListData;
import com.quanera.royalswag.R;

import java.util.List;

/**
 * Spinner of today's stores by name. Positions are the list's positions: there is no prompt row.
 */
public class StoreSpinnerAdapter extends BaseAdapter {

    private Context context;

    private List<StoreListData> stores;

    public StoreSpinnerAdapter(Context context, List<StoreListData> stores) {
        this.stores = stores;
        this.context = context;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list must not be null by the time the spinner asks
        // for the count.
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the spinner offers no view to reuse. The store name is
            // set on every call, because a reused row still shows its old text.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_store_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.storeName)).setText(stores.get(position).getStoreName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
