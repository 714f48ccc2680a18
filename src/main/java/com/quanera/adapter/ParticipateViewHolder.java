/*
 * Carries the two image views of one row_participate row during a single getView call.
 */
package com.quanera.adapter;

import android.widget.ImageView;

public class ParticipateViewHolder {
    final ParticipateAdapter adapter;
    ImageView image;
    ImageView foreground;

    public ParticipateViewHolder(ParticipateAdapter adapter) {
        this.adapter = adapter;
    }

}
