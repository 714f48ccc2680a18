package com.quanera.util;

import android.content.Context;

public class ServerUrl {

    /**
     * Returns "0" until setBaseUrl has stored a URL.
     */
    public static String getBaseUrl(Context context) {
        return SharedPrefs.getValue(context, "BASEURL");
    }

    public static void setBaseUrl(Context context, String url) {
        SharedPrefs.putValue(context, "BASEURL", url);
    }

}
