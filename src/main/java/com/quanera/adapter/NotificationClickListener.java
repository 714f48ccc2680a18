/*
 * Handles a tap on a notification row. It logs that notification's date, then passes the row
 * position to the adapter's ListItemListener when one was supplied. The position is fixed when
 * BuzzAdapter binds the row.
 */
package com.quanera.adapter;

import android.util.Log;
import android.view.View;

class NotificationClickListener implements View.OnClickListener{

    final BuzzAdapter adapter;

    final int position;

    NotificationClickListener(BuzzAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("NotificationAdapter", adapter.notifications.get(position).getNotiDatetime());
        if(adapter.listener!=null) {
            adapter.listener.onListItemSelected(position);
        }
    }
}
