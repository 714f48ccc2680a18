/*
 * Keeps a reference to MenuActivity only so it can build a SessionManager from the activity's
 * context field.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.util2.SessionManager;

/**
 * A click ends the session through SessionManager.logout.
 */
class LogoutClickListener implements View.OnClickListener
{
    final MenuActivity activity;

    LogoutClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // A fresh SessionManager is built on every click rather than kept between clicks.
        SessionManager sessionManager = new SessionManager(activity.context);
        sessionManager.logout();
    }
}
