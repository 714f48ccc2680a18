/*
 * Click handler for a back control that routes the tap to TodaysTaskActivity's onBackPressed.
 */
package com.quanera.royalswag;

import android.view.View;

class TodaysTaskBackListener implements View.OnClickListener
{
    final TodaysTaskActivity activity;

    TodaysTaskBackListener(TodaysTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
