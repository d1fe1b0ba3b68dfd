/*
 * Stores start-ad settings as keys in the private preferences file Constants.START_ADS_PREFS:
 * first and next show thresholds, a default ad type, ad id and dev id, and a last-show mark.
 * applyConfig copies these from a JSON object and uses the Constants default for any field that is
 * missing. The getters return the same defaults for keys that were never written.
 * getStartAdsLastShow seeds itself on first read from the app open count reported by AppStats.
 */
package com.lanmera.skymob.ads;

import android.content.Context;

import com.lanmera.skymob.helper.AppStats;
import com.lanmera.skymob.helper.Constants;
import com.lanmera.skymob.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAdsConfig {

    public static JSONObject config = null;
    public static boolean enabled = true;

    public static int getFirstTimeShow(Context context) {
        return context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getInt("first_time_show", Constants.DEFAULT_START_FIRST_TIME_SHOW);
    }

    public static void setFirstTimeShow(Context context, int value) {
        context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("first_time_show", value).commit();
    }

    /**
     * The two thresholds are written on every call. The default_ads keys are written only when
     * that object is present, so a config without it keeps the previously stored type, id and dev
     * id. The fallback ad id is looked up in Constants.DEFAULT_START_ADS_IDS under
     * Constants.ADS_ID_KEY and cast to String.
     */
    public static void applyConfig(Context context, JSONObject config) {
        StartAdsConfig.setFirstTimeShow(context, JsonHelper.getInt(config, "first_time_show", Constants.DEFAULT_START_FIRST_TIME_SHOW));
        StartAdsConfig.setNextTimeShow(context, JsonHelper.getInt(config, "next_time_show", Constants.DEFAULT_START_NEXT_TIME_SHOW));
        try {
            if (config.has("default_ads")) {
                JSONObject defaultAds = config.getJSONObject("default_ads");
                context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_start_ads_type", JsonHelper.getString(defaultAds, "ads_type", Constants.DEFAULT_START_ADS_TYPE)).commit();
                context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_start_ads_id", JsonHelper.getString(defaultAds, "ads_id", (String) Constants.DEFAULT_START_ADS_IDS.get(Constants.ADS_ID_KEY))).commit();
                context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_start_dev_id", JsonHelper.getString(defaultAds, "dev_id", Constants.DEFAULT_START_DEV_ID)).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int getNextTimeShow(Context context) {
        return context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getInt("next_time_show", Constants.DEFAULT_START_NEXT_TIME_SHOW);
    }

    public static void setNextTimeShow(Context context, int value) {
        context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("next_time_show", value).commit();
    }

    public static String getDefaultStartAdsType(Context context) {
        return context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getString("default_start_ads_type", Constants.DEFAULT_START_ADS_TYPE);
    }

    public static void setStartAdsLastShow(Context context, int last) {
        context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("start_ads_last_show", last).commit();
    }

    public static String getDefaultStartAdsId(Context context) {
        // Uses the same Constants map lookup as applyConfig as its fallback, so an unset key and a
        // missing JSON field read the same.
        return context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getString("default_start_ads_id", (String) Constants.DEFAULT_START_ADS_IDS.get(Constants.ADS_ID_KEY));
    }

    public static String getDefaultStartDevId(Context context) {
        return context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getString("default_start_dev_id", Constants.DEFAULT_START_DEV_ID);
    }

    public static int getStartAdsLastShow(Context context) {
        // A stored -1 means no value yet. The first read seeds it with the open count minus one if
        // the app has been opened more times than the first-show threshold, and 0 otherwise. For
        // example, 4 opens with a threshold of 1 gives 3, and 1 open with a threshold of 1 gives
        // 0. The seed is saved, so later reads return it unchanged until setStartAdsLastShow
        // replaces it.
        int value = context.getSharedPreferences(Constants.START_ADS_PREFS, Context.MODE_PRIVATE).getInt("start_ads_last_show", -1);
        if (value == -1) {
            value = AppStats.getOpenCount(context) > getFirstTimeShow(context) ? AppStats.getOpenCount(context) - 1 : 0;
            setStartAdsLastShow(context, value);
        }
        return value;
    }
}
