/*
 * Passes a heart tap to onLikeClick with the bound row position. The adapter's clickListener is
 * read at tap time, so it must be set by then.
 */
package com.quanera.adapter;

import android.view.View;

class NominationHeartClickListener implements View.OnClickListener {
    final NominationAdapter adapter;
    final int position;

    NominationHeartClickListener(NominationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onLikeClick(view, position);
    }
}
