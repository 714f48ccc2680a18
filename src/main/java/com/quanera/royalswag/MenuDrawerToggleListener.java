package com.quanera.royalswag;

import android.view.Gravity;
import android.view.View;

/**
 * Flips the start-side drawer: calls f when g reports true for START, otherwise calls e.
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
        if (activity.drawerLayout.isDrawerOpen(Gravity.START))
            activity.drawerLayout.closeDrawer(Gravity.START);
        else
            activity.drawerLayout.openDrawer(Gravity.START);
    }
}
