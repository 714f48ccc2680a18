/*
 * Passes a comment tap on to onCommentClick with the row position fixed at bind time; the
 * adapter's clickListener is read when the tap happens, not when this object is built.
 */
package com.quanera.adapter;

import android.view.View;

class NominationCommentClickListener implements View.OnClickListener {
    final NominationAdapter adapter;
    final int position;

    NominationCommentClickListener(NominationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onCommentClick(view, position);
    }
}
