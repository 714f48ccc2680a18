/*
 * Signs the current user out on the server and, once the server confirms, wipes local preferences
 * and returns to the login screen. logout sends the stored userid with this object as callback,
 * and onResponse handles the reply. On success it clears SharedPrefs, starts LoginActivity and
 * finishes the hosting activity; a refusal only logs the server's error.
 */
package com.quanera.util2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.Logout;
import com.quanera.royalswag.LoginActivity;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Logout
 * */

public class SessionManager implements ApiCallback {
    Context context;
    /**
     * The field initializer captures this, so the callback given to the factory is the manager
     * itself.
     */
    private ApiCallback callback = this;

    /**
     * After a successful logout the context is cast to AppCompatActivity, so it must be an instance
     * of AppCompatActivity or a ClassCastException is thrown.
     */
    public SessionManager(Context context) {
        this.context = context;

    }
    /**
     * Reads the userid before anything is cleared, since the preferences are wiped only after the
     * server confirms.
     */
    public void logout() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefs.getValue(context, "userid"));
        ConnectionFactory factory = new ConnectionFactory(context, callback, null, true, 106);
        factory.setParams(params);
        factory.setUrl(ServerUrl.getBaseUrl(context) + "logout.php");
        factory.createRequest(106);
    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {
        switch (outcome) {
            case 1:
                if (response instanceof Logout) {
                    Logout logout = (Logout) response;
                    // Only the literal "true" counts as success; on anything else the preferences
                    // stay intact and the user remains on the current screen.
                    if (logout.getSuccess().equals("true")) {
                        // User successfully logged out

                        // Clearing all data from Shared Preferences
                        SharedPrefs.clearAll(context);

                        // After logout redirect user to Login Activity
                        Intent i = new Intent(context, LoginActivity.class);
                        // Closing all the Activities
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // Starting Login Activity
                        context.startActivity(i);
                        ((AppCompatActivity)context).finish();
                    } else {
                        // A refusal is logged without any message shown to the user.
                        Log.d("Session", logout.getError());

                    }
                }

                break;
            case 2:
                Log.d("Session", "parse error");
                break;
            case 3:
                Log.d("Session", "server error");
                break;
            default:
                Log.d("Session", "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }
}
