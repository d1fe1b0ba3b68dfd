/*
 * Stores timing and default-ad settings for service ads in the private preferences file
 * Constants.SERVICE_ADS_PREFS. It keeps a first and a next delay, a first-time flag that chooses
 * between them, and last-show and last-stat-send times held as int. applyConfig saves the delays
 * from JSON and, through getLastTimeShow, records the current time if no show time has been stored
 * yet. getDelay returns the first delay until setFirstTime(false) is called, and the next delay
 * after that.
 */
package com.lanmera.skymob.ads;

import android.content.Context;

import com.lanmera.skymob.helper.Constants;
import com.lanmera.skymob.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAdsConfig {

    public static boolean enabled = true;
    public static JSONObject config = null;

    public static int getFirstTimeDelay(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getInt("first_time_delay", Constants.DEFAULT_SERVICE_FIRST_TIME_DELAY);
    }

    public static void setFirstTimeDelay(Context context, int value) {
        context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("first_time_delay", value).commit();
    }

    public static void setFirstTime(Context context, boolean value) {
        context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putBoolean("is_first_time", value).commit();
    }

    public static int getNextTimeDelay(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getInt("next_time_delay", Constants.DEFAULT_SERVICE_NEXT_TIME_DELAY);
    }

    public static void setNextTimeDelay(Context context, int value) {
        context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("next_time_delay", value).commit();
    }

    /**
     * Reads 0 until a send time has been saved.
     */
    public static int getLastTimeSendStat(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getInt("last_time_send_stat", 0);
    }

    public static void setLastTimeSendStat(Context context, int value) {
        context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("last_time_send_stat", value).commit();
    }

    public static int getLastTimeShow(Context context) {
        // A stored 0 means no value yet. The first read saves the current time and returns it, so
        // the delay period starts from that moment.
        int value = context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getInt("last_time_show", 0);
        if (value == 0) {
            // Dividing milliseconds by 1000 gives seconds since the epoch, which fits in an int
            // where a raw millisecond count would not.
            value = (int) (System.currentTimeMillis() / 1000);
            setLastTimeShow(context, value);
        }
        return value;
    }

    public static void setLastTimeShow(Context context, int value) {
        context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putInt("last_time_show", value).commit();
    }

    /**
     * The delays are saved first. getLastTimeShow is called for its side effect of storing the
     * current time when no show time is recorded. As in the other config classes, the default_ads
     * keys are written only when default_ads is present, using the Constants fallbacks, and the
     * fallback ad id comes from Constants.DEFAULT_SERVICE_ADS_IDS under Constants.ADS_ID_KEY.
     */
    public static void applyConfig(Context context, JSONObject config) {
        setFirstTimeDelay(context, JsonHelper.getInt(config, "first_time_delay", Constants.DEFAULT_SERVICE_FIRST_TIME_DELAY));
        setNextTimeDelay(context, JsonHelper.getInt(config, "next_time_delay", Constants.DEFAULT_SERVICE_NEXT_TIME_DELAY));
        getLastTimeShow(context);
        getDelay(context);
        try {
            if (config.has("default_ads")) {
                JSONObject defaultAds = config.getJSONObject("default_ads");
                context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_service_ads_type", JsonHelper.getString(defaultAds, "ads_type", Constants.DEFAULT_SERVICE_ADS_TYPE)).commit();
                context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_service_ads_id", JsonHelper.getString(defaultAds, "ads_id", (String) Constants.DEFAULT_SERVICE_ADS_IDS.get(Constants.ADS_ID_KEY))).commit();
                context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).edit().putString("default_service_dev_id", JsonHelper.getString(defaultAds, "dev_id", Constants.DEFAULT_SERVICE_DEV_ID)).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getDefaultServiceAdsType(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getString("default_service_ads_type", Constants.DEFAULT_SERVICE_ADS_TYPE);
    }

    public static String getDefaultServiceAdsId(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getString("default_service_ads_id", (String) Constants.DEFAULT_SERVICE_ADS_IDS.get(Constants.ADS_ID_KEY));
    }

    public static String getDefaultServiceDevId(Context context) {
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getString("default_service_dev_id", Constants.DEFAULT_SERVICE_DEV_ID);
    }

    /**
     * isFirstTime defaults to true, so a fresh install gets the first delay until some caller
     * stores false with setFirstTime.
     */
    public static int getDelay(Context context) {
        return isFirstTime(context) ? getFirstTimeDelay(context) : getNextTimeDelay(context);
    }

    public static boolean isFirstTime(Context context) {
        // Nothing in this class sets the flag to false; that happens only through setFirstTime.
        return context.getSharedPreferences(Constants.SERVICE_ADS_PREFS, Context.MODE_PRIVATE).getBoolean("is_first_time", true);
    }
}
