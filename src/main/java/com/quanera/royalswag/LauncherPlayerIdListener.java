package com.quanera.royalswag;

import android.util.Log;

import com.onesignal.OneSignal.IdsAvailableHandler;

/**
 * Stores the push player id in playerId, which LauncherNavigationRunnable passes on to the login
 * screen.
 */
class LauncherPlayerIdListener implements IdsAvailableHandler {

    final LauncherActivity activity;

    LauncherPlayerIdListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String playerId, String registrationId) {
        activity.playerId = playerId;
        Log.d("LauncherActivity", "playerid:" + activity.playerId);
        // registrationId may be null, so it is logged only when present.
        if (registrationId != null)
            Log.d("debug", "registrationId:" + registrationId);
    }
}
