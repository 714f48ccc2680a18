/*
 * Forwards a comment-button tap to the adapter's clickListener with the position captured when the
 * row was bound. That listener must be set before the tap.
 */
package com.quanera.adapter;

import android.view.View;

class NominationCommentButtonClickListener implements View.OnClickListener {
    final NominationAdapter adapter;
    final int position;

    NominationCommentButtonClickListener(NominationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onCommentClick(view, position);
    }
}
