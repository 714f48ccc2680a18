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

    /**
     * The sign-in, forgot-password, OTP and new-password URLs are fixed. When the system property
     * "server.url" is set (e.g. http://127.0.0.1:8080/V2/), they go to that server instead.
     */
    public static String preLogin(String url) {
        String server = System.getProperty("server.url");
        return server == null ? url : server + url.substring(url.lastIndexOf('/') + 1);
    }

}
