/*
 * Click handler for a back control that sends the tap through TeamPerformanceDetailsActivity's
 * onBackPressed, as the system back key would.
 */
package com.quanera.royalswag;

import android.view.View;

class TeamPerformanceBackListener implements View.OnClickListener
{
    final TeamPerformanceDetailsActivity activity;

    TeamPerformanceBackListener(TeamPerformanceDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
