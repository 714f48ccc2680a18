/*
 * Closes the comment screen when its back control is clicked, by passing the click to the
 * activity's back handling.
 */
package com.quanera.royalswag;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentBackClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
