/*
 * Stores banner ad settings as separate keys in the private preferences file named by
 * Constants.BANNER_PREFS, with a static getter and setter for each key; every setter writes at
 * once through commit(). applyConfig copies a JSON config into these keys and uses the Constants
 * default for any field that is missing. The getters read the values back and fall back to the
 * same defaults. getBannerAdsLastShow uses the stored first-show threshold and the app open count
 * from AppStats to seed its value the first time it is read.
 */
package com.lanmera.skymob.ads;

import android.content.Context;

import com.lanmera.skymob.helper.AppStats;
import com.lanmera.skymob.helper.Constants;
import com.lanmera.skymob.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerConfig {

    public static int getFirstTimeShow(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getInt("first_time_show", Constants.DEFAULT_BANNER_FIRST_TIME_SHOW);
    }

    public static void setFirstTimeShow(Context context, int value) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt("first_time_show", value).commit();
    }

    public static void setBannerType(Context context, String type) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putString("banner_type", type).commit();
    }

    /**
     * Saves the two show thresholds from the top level of config, then resets banner_show to its
     * default before checking show_ads. If show_ads is present, its type, id, size and position
     * are stored. Size is kept in 0–3, and an out-of-range value becomes 0. Position is kept in
     * 0–5, and an out-of-range value becomes 1, so a position of 7 is stored as 1. If show_ads is
     * absent, showing is turned off and every other banner key goes back to its default.
     */
    public static void applyConfig(Context context, JSONObject config) {
        BannerConfig.setFirstTimeShow(context, JsonHelper.getInt(config, "first_time_show", Constants.DEFAULT_BANNER_FIRST_TIME_SHOW));
        BannerConfig.setNextTimeShow(context, JsonHelper.getInt(config, "next_time_show", Constants.DEFAULT_BANNER_NEXT_TIME_SHOW));
        BannerConfig.setBannerShow(context, Constants.DEFAULT_BANNER_SHOW);
        if (config.has("show_ads")) {
            try {
                JSONObject mAds = config.getJSONObject("show_ads");
                BannerConfig.setBannerType(context, JsonHelper.getString(mAds, "ads_type", Constants.DEFAULT_BANNER_TYPE));
                BannerConfig.setBannerId(context, JsonHelper.getString(mAds, "ads_id", Constants.DEFAULT_BANNER_ID));
                int size = JsonHelper.getInt(mAds, "size", Constants.DEFAULT_BANNER_SIZE);
                // Applies the same range check as setBannerSize before the call, so the value is
                // clamped here as well.
                BannerConfig.setBannerSize(context, size < 0 || size > 3 ? 0 : size);
                int pos = JsonHelper.getInt(mAds, "position", Constants.DEFAULT_BANNER_POSITION);
                BannerConfig.setBannerPosition(context, pos < 0 || pos > 5 ? 1 : pos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // This branch writes an explicit false rather than the default, so a config with no
            // show_ads section always disables the banner.
            BannerConfig.setBannerShow(context, false);
            BannerConfig.setBannerType(context, Constants.DEFAULT_BANNER_TYPE);
            BannerConfig.setBannerId(context, Constants.DEFAULT_BANNER_ID);
            BannerConfig.setBannerSize(context, Constants.DEFAULT_BANNER_SIZE);
            BannerConfig.setBannerPosition(context, Constants.DEFAULT_BANNER_POSITION);
        }
    }

    public static void setBannerShow(Context context, boolean bannerShow) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putBoolean("banner_show", bannerShow).commit();
    }

    public static int getNextTimeShow(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getInt("next_time_show", Constants.DEFAULT_BANNER_NEXT_TIME_SHOW);
    }

    public static void setNextTimeShow(Context context, int value) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt("next_time_show", value).commit();
    }

    public static void setBannerId(Context context, String id) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putString("banner_id", id).commit();
    }

    /**
     * A stored -1 means no value yet. On the first read the value is seeded from the open count.
     * With 5 opens and a first-show threshold of 3, 5 > 3, so it becomes 4. With 2 opens it
     * becomes 0.
     */
    public static int getBannerAdsLastShow(Context context) {
        int last = context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getInt("banner_ads_last_show", -1);
        if (last == -1) {
            last = AppStats.getOpenCount(context) > BannerConfig.getFirstTimeShow(context) ? AppStats.getOpenCount(context) - 1 : 0;
            // Saving the seed means later reads return it unchanged instead of recomputing it as
            // the open count grows.
            BannerConfig.setBannerAdsLastShow(context, last);
        }
		return last;
	}

    public static void setBannerAdsLastShow(Context context, int last) {
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt("banner_ads_last_show", last).commit();
    }

    public static String getBannerType(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getString("banner_type", Constants.DEFAULT_BANNER_TYPE);
    }

    /**
     * Values written through this setter always end up in 0–3, even when the caller passes
     * something else.
     */
    public static void setBannerSize(Context context, int size) {
        if (size < 0 || size > 3) {
            size = 0;
        }
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt("banner_size", size).commit();
    }

    public static String getBannerId(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getString("banner_id", Constants.DEFAULT_BANNER_ID);
    }

    /**
     * Positions outside 0–5 are stored as 1, not 0.
     */
    public static void setBannerPosition(Context context, int pos) {
        if (pos < 0 || pos > 5) {
            pos = 1;
        }
        context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt("banner_position", pos).commit();
    }

    public static int getBannerSize(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getInt("banner_size", Constants.DEFAULT_BANNER_SIZE);
    }

    public static int getBannerPosition(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getInt("banner_position", Constants.DEFAULT_BANNER_POSITION);
    }

    /**
     * Returns Constants.DEFAULT_BANNER_SHOW until the key is written; each applyConfig call writes
     * it in both branches.
     */
    public static boolean isBannerShow(Context context) {
        return context.getSharedPreferences(Constants.BANNER_PREFS, Context.MODE_PRIVATE).getBoolean("banner_show", Constants.DEFAULT_BANNER_SHOW);
    }
}
