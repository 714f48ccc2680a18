/*
 * Reads and writes string values in one private SharedPreferences file named by prefsName;
 * ServerUrl keeps the base URL here, for example.
 */
package com.quanera.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static Context context;
    public static String prefsName = "stag";

    public static String getValue(Context _context, String key) {
        SharedPreferences setting = _context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        // A missing key yields "0", not null, so ServerUrl.getBaseUrl returns "0" when nothing was
        // stored.
        return setting.getString(key, "0");
    }

    public static void clearAll(Context _context) {
        SharedPreferences setting = _context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.clear();
        // commit writes synchronously on the calling thread, and clear removes every key in the
        // file.
        editor.commit();
    }

    public static void putValue(Context _context, String key, String value) {
        // The last context passed is kept in the static field. getValue and clearAll leave that
        // field untouched.
        context = _context;
        SharedPreferences setting = _context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
