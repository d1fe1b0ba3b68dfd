package com.lanmera.skymob.helper;

import android.content.Context;

/**
 * Counts how many times the app was opened, in its own shared preferences.
 */
public class AppStats {

    private static final String APP_STATS_PREFS = "app_stats_prefs";

    /**
     * Zero until the first increase; stored under "open_count" in this class's own preferences
     * file.
     */
    public static int getOpenCount(Context context) {
        return context.getSharedPreferences(APP_STATS_PREFS, Context.MODE_PRIVATE).getInt("open_count", 0);
    }

    public static void increaseOpenCount(Context context) {
        // commit() writes synchronously, so getOpenCount returns the new count as soon as this
        // returns.
        context.getSharedPreferences(APP_STATS_PREFS, Context.MODE_PRIVATE).edit().putInt("open_count", getOpenCount(context) + 1).commit();
    }
}
