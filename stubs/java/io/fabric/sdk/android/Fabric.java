// Stand-in for Fabric (not served by any registry): with() only keeps the kits; nothing is
// reported.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric instance;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /**
     * Context ignored; the real Fabric also starts each kit.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null)
            instance = new Fabric(kits);
        return instance;
    }
}
