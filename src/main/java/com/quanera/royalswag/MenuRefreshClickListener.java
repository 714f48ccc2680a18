package com.quanera.royalswag;

import android.view.View;

/**
 * Despite the name, a click only triggers the activity's camera permission check.
 */
class MenuRefreshClickListener implements View.OnClickListener
{
    final MenuActivity activity;

    MenuRefreshClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.checkCameraPermission();
    }
}
