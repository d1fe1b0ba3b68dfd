/*
 * Names the five preference files that the ad configs store their values in. It also holds the
 * values those configs read back when nothing has set a field. The three default id maps are built
 * when the class loads, by idMap.
 */
package com.lanmera.skymob.helper;

import java.util.HashMap;

/**
 * Preference-file names and the defaults that the ads configs fall back to. There is no ad network
 * here, so the ids are plain placeholders.
 */
public class Constants {

    public static final String BANNER_PREFS = "banner_prefs";
    public static final String START_ADS_PREFS = "start_ads_prefs";
    public static final String END_ADS_PREFS = "end_ads_prefs";
    public static final String SERVICE_ADS_PREFS = "service_ads_prefs";
    public static final String INTERSTITIAL_PREFS = "interstitial_prefs";

    /**
     * This is the only key idMap puts, so each default id map holds just this one entry.
     */
    public static final String ADS_ID_KEY = "ads_id";

    public static final int DEFAULT_BANNER_FIRST_TIME_SHOW = 1;
    public static final int DEFAULT_BANNER_NEXT_TIME_SHOW = 1;
    public static final boolean DEFAULT_BANNER_SHOW = true;
    public static final String DEFAULT_BANNER_TYPE = "admob";
    public static final String DEFAULT_BANNER_ID = "banner";
    /**
     * AdsConfigTest expects a size or position outside the accepted range, whether it comes from
     * JSON or from a setter, to read back as these two values.
     */
    public static final int DEFAULT_BANNER_SIZE = 0;
    public static final int DEFAULT_BANNER_POSITION = 1;

    public static final int DEFAULT_START_FIRST_TIME_SHOW = 2;
    public static final int DEFAULT_START_NEXT_TIME_SHOW = 2;
    public static final String DEFAULT_START_ADS_TYPE = "admob";
    /**
     * idMap is declared below but can run here during static setup, because ADS_ID_KEY is a
     * compile-time constant. The final fixes only the reference, so a put on this map changes it
     * for every reader.
     */
    public static final HashMap<String, Object> DEFAULT_START_ADS_IDS = idMap("start");
    public static final String DEFAULT_START_DEV_ID = "";

    public static final int DEFAULT_END_FIRST_TIME_SHOW = 2;
    public static final int DEFAULT_END_NEXT_TIME_SHOW = 2;
    public static final String DEFAULT_END_ADS_TYPE = "admob";
    public static final HashMap<String, Object> DEFAULT_END_ADS_IDS = idMap("end");
    public static final String DEFAULT_END_DEV_ID = "";

    public static final int DEFAULT_SERVICE_FIRST_TIME_DELAY = 3600;
    public static final int DEFAULT_SERVICE_NEXT_TIME_DELAY = 21600;
    public static final String DEFAULT_SERVICE_ADS_TYPE = "admob";
    public static final HashMap<String, Object> DEFAULT_SERVICE_ADS_IDS = idMap("service");
    public static final String DEFAULT_SERVICE_DEV_ID = "";

    /**
     * Interstitial settings are kept per name. AdsConfigTest expects a name with no first-time
     * count of its own to get this value.
     */
    public static final int DEFAULT_INTERS_FIRST_TIME_SHOW = 3;
    public static final int DEFAULT_INTERS_NEXT_TIME_SHOW = 3;

    private static HashMap<String, Object> idMap(String adsId) {
        HashMap<String, Object> ids = new HashMap<String, Object>();
        ids.put(ADS_ID_KEY, adsId);
        return ids;
    }
}
