/*
 * Bound to one MenuActivity. Every click calls that activity's checkCameraPermission and nothing
 * else, and the view argument is ignored.
 */
package com.quanera.royalswag;

import android.view.View;

/**
 * A click on the profile image only triggers the activity's camera permission check.
 */
class ProfileImageClickListener implements View.OnClickListener
{
    final MenuActivity activity;

    ProfileImageClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.checkCameraPermission();
    }
}
