// Stand-in for Google Analytics' GoogleAnalytics (not served by any registry): hands out trackers
// that only log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * The context is ignored; the real library builds its instance from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    // The tracker configuration resource is not read.
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
