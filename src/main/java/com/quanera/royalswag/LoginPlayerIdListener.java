/*
 * Stores the push player id from OneSignal in the login activity, where the submit listener sends
 * it as the playerid parameter; the registration id is only logged when present.
 */
package com.quanera.royalswag;

import android.util.Log;

import com.onesignal.OneSignal.IdsAvailableHandler;

class LoginPlayerIdListener implements IdsAvailableHandler {

    final LoginActivity activity;

    LoginPlayerIdListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String playerId, String registrationId) {
        activity.playerId = playerId;
        Log.d("LoginActivity", "playerid:" + activity.playerId);
        if (registrationId != null)
            Log.d("debug", "registrationId:" + registrationId);
    }
}
