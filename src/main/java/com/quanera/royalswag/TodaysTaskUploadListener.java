/*
 * Upload handler for the task screen. It starts two image uploads only when both paths are set and
 * selectedSrcId is not "-1", then locks the upload button.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.util.AppUtils;

class TodaysTaskUploadListener implements View.OnClickListener
{
    final TodaysTaskActivity activity;

    TodaysTaskUploadListener(TodaysTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!activity.firstImagePath.equalsIgnoreCase("") && !activity.secondImagePath.equalsIgnoreCase(""))
        {
            // A selectedSrcId of "-1" shows the already-uploaded message and starts nothing.
            if (activity.selectedSrcId.equalsIgnoreCase("-1"))
            {
                AppUtils.showMessage(activity, activity.getString(R.string.youalreadyuploadedforthisstore));
            }
            else
            {
                // Each path is passed with its own index, 1 or 2. Afterwards the button is made
                // unclickable and dimmed to 60% opacity, so another tap cannot start the same
                // uploads again.
                TodaysTaskActivity.startUpload(activity, activity.firstImagePath, 1);
                TodaysTaskActivity.startUpload(activity, activity.secondImagePath, 2);
                activity.progressDialog.show();
                activity.uploadButton.setClickable(false);
                activity.uploadButton.setAlpha(0.6f);
            }
        }
        else
        {
            AppUtils.showMessage(activity, activity.getString(R.string.selectImage));
        }

    }
}
