package com.lanmera.skymob.helper;

import org.json.JSONObject;

/**
 * Reads config values without throwing: a missing key or a value of the wrong kind gives the
 * default.
 */
public class JsonHelper {

    public static int getInt(JSONObject json, String key, int defaultValue) {
        Object value = json.opt(key);
        // intValue truncates, so 2.9 gives 2. A numeric string such as "3" is not a Number and
        // gives the default.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        Object value = json.opt(key);
        // A number is not turned into text; it gives the default.
        return value instanceof String ? (String) value : defaultValue;
    }
}
