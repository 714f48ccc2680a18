// Stand-in for Crashlytics (not served by any registry): a kit that collects and sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Unlike the real Crashlytics kit, this one does nothing when Fabric.with is called.
 */
public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
