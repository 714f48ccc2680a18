/*
 * Click handler that flips the menu activity's start-edge drawer on every tap.
 */
package com.quanera.royalswag;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the start-side drawer, or closes it when it is open.
 */
class MenuDrawerToggleListener implements View.OnClickListener
{
    final MenuActivity activity;

    MenuDrawerToggleListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The drawer state is read fresh on each click, so repeated taps alternate between open
        // and closed.
        if (activity.drawerLayout.isDrawerOpen(Gravity.START))
            activity.drawerLayout.closeDrawer(Gravity.START);
        else
            activity.drawerLayout.openDrawer(Gravity.START);
    }
}
