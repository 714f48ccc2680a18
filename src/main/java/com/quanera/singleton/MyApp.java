/*
 * Application subclass that records itself as a static instance on startup, initialises OneSignal,
 * and builds the analytics tracker lazily on first request.
 */
package com.quanera.singleton;

import android.app.Application;

import com.quanera.royalswag.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

public class MyApp extends Application
{
    private Tracker tracker;
    private static MyApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApp getInstance()
    {
        return instance;
    }

    public synchronized Tracker getTracker()
    {
        // Being synchronized, concurrent first calls build only one tracker from the app_tracker
        // config.
        if (tracker == null)
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.app_tracker);
        }

        return tracker;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        OneSignal.startInit(this).init();
    }
}
