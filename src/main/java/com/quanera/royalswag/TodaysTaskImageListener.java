package com.quanera.royalswag;

import android.view.View;

import com.quanera.util.SharedPrefs;

/**
 * Image tap: asks for camera permission, then records "1" under FROM_IMAGE.
 */
class TodaysTaskImageListener implements View.OnClickListener
{
    final TodaysTaskActivity activity;

    TodaysTaskImageListener(TodaysTaskActivity activity)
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
