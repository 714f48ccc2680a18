// Stand-in for OneSignal 3.x (not served by any registry): no push service; idsAvailable answers
// with an id made once for this install and kept in the stand-in's own SharedPreferences file.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Only keeps the context; the real init also registers the device for push.
         */
        public void init() {
            appContext = context;
        }
    }

    private static Context appContext;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    // As with the real library, the handler runs on the main thread; before init() it is not
    // called.
    public static void idsAvailable(final IdsAvailableHandler handler) {
        if (appContext == null)
            return;
        SharedPreferences prefs = appContext.getSharedPreferences("OneSignalStandIn", Context.MODE_PRIVATE);
        String id = prefs.getString("player_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", id).apply();
        }
        final String userId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // registrationId is always null; the real library passes the push token.
                handler.idsAvailable(userId, null);
            }
        });
    }
}
