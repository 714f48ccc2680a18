/*
 * Forwards a tap to the adapter's clickListener with the row position captured at bind time; the
 * adapter's listener is read at tap time.
 */
package com.quanera.adapter;

import android.view.View;

class YesterdayClickListener implements View.OnClickListener {
    final YesterdayAdapter adapter;
    final int position;

    YesterdayClickListener(YesterdayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onItemClick(view, position);
    }
}
