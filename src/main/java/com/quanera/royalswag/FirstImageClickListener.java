/*
 * Holds its TodaysTaskActivity so it can call the activity's permission request and reach its
 * context field. The FROM_IMAGE value is written only after requestCameraPermission returns, in
 * that order.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.util.SharedPrefs;

/**
 * First image tap: asks for camera permission, then records "1" under FROM_IMAGE.
 */
class FirstImageClickListener implements View.OnClickListener
{
    final TodaysTaskActivity activity;

    FirstImageClickListener(TodaysTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.requestCameraPermission();
        SharedPrefs.putValue(activity.context, "FROM_IMAGE", "1");
    }
}
