/*
 * Passes a click on the image zoom screen's back control to that activity's back handling.
 */
package com.quanera.royalswag;

import android.view.View;

class ImageZoomBackClickListener implements View.OnClickListener {

    final ImageZoomActivity activity;

    ImageZoomBackClickListener(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
