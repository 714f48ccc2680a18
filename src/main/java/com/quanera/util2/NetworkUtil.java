/*
 * Classifies the active network as Wi-Fi, mobile or none, and derives a connected flag from that.
 */
package com.quanera.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NONE = 0;


    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or an active network of another type such as Ethernet, falls through
        // to TYPE_NONE.
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        return TYPE_NONE;
    }

    /**
     * Returns true only for Wi-Fi or mobile, so a device online through any other network type
     * reports false.
     */
    public static Boolean isConnected(Context context) {
        int state = getNetworkType(context);
        if(state == TYPE_WIFI){
            return true;
        }else  if(state == TYPE_MOBILE){
            return true;
        }else  if(state == TYPE_NONE){
            return false;
        }
        return false;
    }

}
