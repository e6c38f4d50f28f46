package com.belvabex.happinesscommunity.utils;

import org.json.JSONObject;

/**
 * Reads values of a JSONObject without throwing: a missing or null key gives null or 0.
 */
public class JSONHelper {

    public static String getString(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key);
    }

    public static int getInt(JSONObject o, String key) {
        return o.optInt(key);
    }
}
