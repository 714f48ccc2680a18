/*
 * A splash screen. It starts crash reporting, registers a callback for the push-notification ids,
 * and posts LauncherNavigationRunnable to run after 3000 ms. It also records in
 * Constants.densityFolder the image folder that matches the screen density. onResume reports the
 * screen to analytics.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.quanera.singleton.MyApp;
import com.quanera.util.Constants;
import com.onesignal.OneSignal;

public class LauncherActivity extends android.support.v7.app.AppCompatActivity {

    Context context;
    String playerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Crash reporting starts before the layout is inflated, so failures later in setup are
        // covered.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        setContentView(R.layout.activity_launcher);

        context = this;
        // The ids are delivered to LauncherPlayerIdListener, which receives this activity.
        OneSignal.idsAvailable(new LauncherPlayerIdListener(this));


        /**
         * showing splash screen for 3 sec
         */
        new Handler().postDelayed(new LauncherNavigationRunnable(this), 3000);

        /**
         * Getting device DPI folder which contains high resolution image according to screen resolution
         */
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only the six standard densities are mapped. Any other value, such as an intermediate
        // density like 420, leaves densityFolder as it was.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                Constants.densityFolder = "/LDPI/";
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                Constants.densityFolder = "/MDPI/";
                break;

            case DisplayMetrics.DENSITY_HIGH:
                Constants.densityFolder = "/HDPI/";
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                Constants.densityFolder = "/XHDPI/";
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                Constants.densityFolder = "/XXHDPI/";
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                Constants.densityFolder = "/XXXHDPI/";
                break;

        }

    }

    @Override
    public void onResume() {

        super.onResume();

        com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
        mTracker.setScreenName("Launcher" + " " + "Screen");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
