/*
 * Keeps interstitial counters and thresholds in the private preferences file
 * Constants.INTERSTITIAL_PREFS. Each key is a fixed prefix followed by the name or type string the
 * caller passes. Each such string therefore has its own play count, first and next show
 * thresholds, and last-show mark. The same string must be used for reading and writing, or the
 * values will not line up. The last-show getter seeds itself from the open count, the threshold
 * and the play count the first time it is read.
 */
package com.lanmera.skymob.ads;

import android.content.Context;

import com.lanmera.skymob.helper.AppStats;
import com.lanmera.skymob.helper.Constants;

import org.json.JSONArray;

public class InterstitialConfig {

    public static JSONArray config = null;

    /**
     * A name that has never been counted reads as 0.
     */
    public static int getCountPlay(Context context, String name) {
        return context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).getInt("count_play_" + name, 0);
    }

    public static void setCountPlay(Context context, int value, String name) {
        context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).edit().putInt("count_play_" + name, value).commit();
    }

    public static int getFirstTimeShow(Context context, String name) {
        return context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).getInt("first_time_show_" + name, Constants.DEFAULT_INTERS_FIRST_TIME_SHOW);
    }

    public static void setFirstTimeShow(Context context, int value, String name) {
        context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).edit().putInt("first_time_show_" + name, value).commit();
    }

    public static int getNextTimeShow(Context context, String name) {
        return context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).getInt("next_time_show_" + name, Constants.DEFAULT_INTERS_NEXT_TIME_SHOW);
    }

    public static void setNextTimeShow(Context context, int value, String name) {
        context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).edit().putInt("next_time_show_" + name, value).commit();
    }

    /**
     * A stored -1 means no value yet. The threshold is compared with the app open count, but the
     * seed is this type's play count minus one. With 6 opens, a threshold of 3 and a play count of
     * 4, the value becomes 3. With a play count of 0 the seed is -1, which is saved as -1 and is
     * therefore computed again on the next read.
     */
    public static int getInterstitialLastShow(Context context, String type) {
        int last = context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).getInt("inters_ads_last_show_" + type, -1);
        if (last == -1) {
            last = AppStats.getOpenCount(context) > getFirstTimeShow(context, type) ? getCountPlay(context, type) - 1 : 0;
            setInterstitialLastShow(context, last, type);
        }
        return last;
    }

    public static void setInterstitialLastShow(Context context, int value, String type) {
        context.getSharedPreferences(Constants.INTERSTITIAL_PREFS, Context.MODE_PRIVATE).edit().putInt("inters_ads_last_show_" + type, value).commit();
    }
}
