package com.quanera.royalswag;

import android.content.Intent;

import com.quanera.util.SharedPrefs;

/**
 * Opens the menu when login_status is "YES" in any case, and login otherwise. The launcher always
 * finishes, so back never returns to it.
 */
class LauncherNavigationRunnable implements Runnable {

    final LauncherActivity activity;

    LauncherNavigationRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(SharedPrefs.getValue(activity.context,"login_status").equalsIgnoreCase("YES")) {
            Intent i = new Intent(activity.context, MenuActivity.class);
            activity.startActivity(i);
            System.gc();
            activity.finish();
        } else {
            Intent i = new Intent(activity.context, LoginActivity.class);
            // Whatever playerId holds at this moment is passed on, even if the player id
            // callback has not run yet.
            i.putExtra("PLAYER_ID", activity.playerId);
            activity.startActivity(i);
            System.gc();
            activity.finish();
        }
    }
}
