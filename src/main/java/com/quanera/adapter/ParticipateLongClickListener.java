/*
 * On a long press, moves the single selection of a ParticipateAdapter, or shows a message when
 * imageStatus says an image was already posted.
 */
package com.quanera.adapter;

import android.view.View;

import com.quanera.util.AppUtils;

class ParticipateLongClickListener implements View.OnLongClickListener {

    final ParticipateAdapter adapter;

    final int position;

    final ParticipateViewHolder holder;

    ParticipateLongClickListener(ParticipateAdapter adapter, int position, ParticipateViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.imageStatus.equalsIgnoreCase("NO")) {
            // setListener must have been called on the adapter before any long press.
            adapter.listener.onItemSelected(position);
            // The AdapterView redraws on a later layout pass, after selectedPosition below holds
            // the new value, so getView keeps the overlay on the new item only.
            adapter.notifyDataSetChanged();
            holder.foreground.setVisibility(View.VISIBLE);
            // Hides the previous selection's overlay at once. This is skipped on the first
            // selection, when selectedPosition is still -1.
            if (adapter.selectedPosition != -1 && adapter.selectedForeground!=null) {
                adapter.selectedForeground.setVisibility(View.GONE);
            }
            adapter.selectedForeground = holder.foreground;
            adapter.selectedPosition = position;
        } else {
            AppUtils.showMessage(adapter.context, "You already posted an image for nomination");
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
