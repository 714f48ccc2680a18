/*
 * Click handler for a back control that hands the tap to PictureRegionActivity's onBackPressed,
 * matching the system back key.
 */
package com.quanera.royalswag;

import android.view.View;

class PictureRegionBackListener implements View.OnClickListener
{
    final PictureRegionActivity activity;

    PictureRegionBackListener(PictureRegionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
