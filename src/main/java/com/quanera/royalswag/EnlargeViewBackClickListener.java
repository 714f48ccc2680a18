/*
 * Passes a click on the enlarged gallery view's back control to the gallery activity's back
 * handling.
 */
package com.quanera.royalswag;

import android.view.View;

class EnlargeViewBackClickListener implements View.OnClickListener {

    final EnlargeViewGallery activity;

    EnlargeViewBackClickListener(EnlargeViewGallery galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
