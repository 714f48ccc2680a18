package com.quanera.royalswag;

import android.view.View;

import com.quanera.util2.SessionManager;

/**
 * Despite the class name, a click here ends the session through SessionManager.logout.
 */
class MenuLaunchClickListener implements View.OnClickListener
{
    final MenuActivity activity;

    MenuLaunchClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        SessionManager sessionManager = new SessionManager(activity.context);
        sessionManager.logout();
    }
}
