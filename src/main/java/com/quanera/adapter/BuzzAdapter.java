/*
 * Shows either notifications or alerts in a RecyclerView, with the choice made once from a Bundle.
 * The constructor reads the "BUZZ_DATA" key to pick a list, loads that list from the Bundle and
 * shows or hides an empty-state TextView. getItemCount and bindItem then branch on the same stored
 * type. Only notification rows get a NotificationClickListener, which reads the notifications
 * field and the listener field directly.
 */
package com.quanera.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanera.fragments.ListItemListener;
import com.quanera.pojo.Myalert;
import com.quanera.pojo.Notification;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;

import java.util.List;

public class BuzzAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Either "BUZZ_DATA_NOTIFICATIONS" or "BUZZ_DATA_MY_ALERTS". For any other value neither list
     * is loaded and getItemCount returns 0.
     */
    private String buzzType;
    private List<Myalert> alerts;
    /**
     * Package-visible so NotificationClickListener can read the tapped item. It stays null unless
     * the type is notifications.
     */
    List<Notification> notifications;
    ListItemListener listener;


    public BuzzAdapter(Bundle bundle, TextView notFound, Context context, ListItemListener listener) {
        this.context = context;
        this.listener = listener;
        buzzType = bundle.getString("BUZZ_DATA");

        // Example: a Bundle with "BUZZ_DATA" set to "BUZZ_DATA_NOTIFICATIONS" and an empty list
        // under that same key makes notFound visible with the notifications text, and the list
        // shows zero rows.
        if (buzzType.equals("BUZZ_DATA_NOTIFICATIONS")) {
            notifications = (List<Notification>) bundle.getSerializable("BUZZ_DATA_NOTIFICATIONS");
            if (notifications.size() == 0) {
                notFound.setVisibility(View.VISIBLE);
                notFound.setText(context.getString(R.string.notification_not_available));
            } else {
                notFound.setVisibility(View.GONE);
            }
        }

        // This is a second independent check, not an else. Only one of the two can match because
        // the strings differ.
        if (buzzType.equals("BUZZ_DATA_MY_ALERTS")) {
            alerts = (List<Myalert>) bundle.getSerializable("BUZZ_DATA_MY_ALERTS");
            if (alerts.size() == 0) {
                notFound.setVisibility(View.VISIBLE);
                notFound.setText(context.getString(R.string.alerts_not_available));
            } else {
                notFound.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {

        int count = 0;

        if (buzzType.equals("BUZZ_DATA_NOTIFICATIONS")) {
            count = notifications.size();
        }

        if (buzzType.equals("BUZZ_DATA_MY_ALERTS")) {
            count = alerts.size();
        }

        return count;
    }

    @Override
    public BuzzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new BuzzViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BuzzViewHolder) holder, position);
    }

    public void bindItem(final BuzzViewHolder viewHolder, final int position) {
        // Alert rows get no click listener, so taps on them do nothing.
        if (buzzType.equals("BUZZ_DATA_MY_ALERTS")) {
            String date = AppUtils.formatDateTime(alerts.get(position).getNotiDatetime());
            viewHolder.dateText.setText(date);
            viewHolder.descriptionText.setText(alerts.get(position).getNotiMessage());
        }
        if (buzzType.equals("BUZZ_DATA_NOTIFICATIONS")) {
            String date = AppUtils.formatDateTime(notifications.get(position).getNotiDatetime());
            viewHolder.dateText.setText(date);
            viewHolder.descriptionText.setText(notifications.get(position).getNotiMessage());
            // The listener captures the position at bind time and is replaced whenever the row is
            // rebound.
            viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, position));
        }
    }
}
