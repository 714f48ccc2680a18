/*
 * Starts the image pick flow for the second slot, then sets FROM_IMAGE to 2, which
 * onActivityResult reads to store the crop under SECOND_IMAGE.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.util.SharedPrefs;

class SecondImageClickListener implements View.OnClickListener {

    final TodaysTaskActivity activity;

    SecondImageClickListener(TodaysTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCameraPermission();
        SharedPrefs.putValue(activity.context, "FROM_IMAGE", "2");
    }
}
