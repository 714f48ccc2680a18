/*
 * Static helpers used by screens and adapters: toasts and snackbars for messages, hiding the soft
 * keyboard, and turning server date strings into display text. The date helpers parse with
 * SimpleDateFormat in English and build the day through dayWithSuffix, which adds an HTML
 * superscript suffix. They catch only ParseException.
 */
package com.quanera.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quanera.singleton.MyApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Messages, keyboard and date formatting shared by the screens. The formatters return their input
 * unchanged when it does not match the expected pattern.
 */
public class AppUtils {

    /**
     * A long toast. A null text shows an empty toast.
     */
    public static void showMessage(Context context, String message) {
        // The context may be any context, for example the application object passed in by
        // showMessageOnView.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the server's error text the same way as showMessage.
     */
    public static void showError(Context context, String error) {
        showMessage(context, error);
    }

    /**
     * A snackbar on the view, or a toast through the application when the view is null.
     */
    public static void showMessageOnView(View view, String message) {
        // Without a view there is nothing to anchor a snackbar to, so the application context is
        // used and the message still shows.
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            showMessage(MyApp.getInstance(), message);
        }
    }

    /**
     * Hides the soft keyboard of the view that has the focus in the activity.
     */
    public static void hideKeyboard(Context context) {
        // Because of the cast, context must be an Activity. With nothing focused there is no
        // window token to pass, so nothing is done.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * "2026-12-15 10:30:00" becomes the HTML "15<sup>th</sup> Dec 2026".
     */
    public static String formatDate(String value) {
        try {
            // A new formatter is made on each call, and its English locale keeps month names
            // independent of the device language. SimpleDateFormat is lenient by default, so a
            // month of 13 rolls into the next year instead of failing.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value);
            return dayWithSuffix(date) + new SimpleDateFormat(" MMM yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Converts between any two SimpleDateFormat patterns. Input that does not match inPattern
     * comes back unchanged.
     */
    public static String formatDate(String value, String inPattern, String outPattern) {
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * "2026-12-15 18:05:00" becomes "15 Dec 2026, 06:05 PM".
     */
    public static String formatDateTime(String value) {
        return formatDate(value, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a");
    }

    /**
     * "2026-12-15#2026-12-21" becomes the HTML "15<sup>th</sup> Dec - 21<sup>st</sup> Dec".
     */
    public static String formatWeekRange(String week) {
        // The value must contain a '#'. Without a second part, days[1] throws before any parsing
        // happens, and that exception is not a ParseException, so it is not caught.
        String[] days = week.split("#");
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat month = new SimpleDateFormat(" MMM", Locale.ENGLISH);
            Date start = in.parse(days[0]);
            Date end = in.parse(days[1]);
            // The year is not shown, so a range that crosses New Year reads, for example, "29th
            // Dec - 4th Jan".
            return dayWithSuffix(start) + month.format(start) + " - " + dayWithSuffix(end) + month.format(end);
        } catch (ParseException e) {
            return week;
        }
    }

    /**
     * The day of the month with its English ordinal suffix as superscript, e.g. "22<sup>nd</sup>".
     */
    private static String dayWithSuffix(Date date) {
        // The day is formatted with pattern d, which has no leading zero, and then parsed back
        // into an int.
        int day = Integer.parseInt(new SimpleDateFormat("d", Locale.ENGLISH).format(date));
        String suffix = "th";
        // Days 11, 12 and 13 keep th. For any other day the last digit decides: 22 % 10 = 2 gives
        // nd, while 20 % 10 = 0 keeps th.
        if (day < 11 || day > 13) {
            switch (day % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
            }
        }
        return day + "<sup>" + suffix + "</sup>";
    }
}
