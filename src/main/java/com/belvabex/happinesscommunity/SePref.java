/*
 * Keeps the session and settings in one SharedPreferences file, "town_pref", of the application
 * instance. TownApplicationLike.onCreate must have set that instance before any method here runs.
 * Strings read back as "" when absent, booleans as false and points as 0. Every write uses apply,
 * so the new value is seen at once and saved to disk later. isLogin is derived from the token, and
 * clearUserInfo ends the session by removing USER_KEYS.
 */
package com.belvabex.happinesscommunity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's session and the app's small settings, kept in SharedPreferences of the application.
 */
public class SePref {

    private static final String NAME = "town_pref";
    private static final String TOKEN = "token";
    private static final String COMMUNITY_ID = "communityId";
    private static final String USER_ID = "userId";
    private static final String COMPANY_ID = "companyId";
    private static final String USER_PHONE = "userPhone";
    private static final String COMMUNITY_NAME = "communityName";
    private static final String ALIAS = "alias";
    private static final String HAS_PAY_PWD = "hasPayPwd";
    private static final String USER_POINTS = "userPoints";
    private static final String PRE_PHONE = "prePhone";
    private static final String UPDATE_TIME = "upDateTime";
    private static final String SOCIAL_REFRESH_TIME = "socialRefreshTime";
    private static final String HOME_REFRESH_TIME = "homeRefreshTime";
    /**
     * Keys of the logged-in user, removed by clearUserInfo.
     */
    private static final String[] USER_KEYS = {TOKEN, COMMUNITY_ID, USER_ID, COMPANY_ID, USER_PHONE,
            COMMUNITY_NAME, ALIAS, HAS_PAY_PWD, USER_POINTS};

    private static SharedPreferences sp() {
        // Looked up on every call. getInstance() is null until the application's onCreate has run,
        // and this line then throws.
        return TownApplicationLike.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A missing key gives "" and never null, so callers test with TextUtils.isEmpty.
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply reports no failure; the value is readable at once and written to disk in the
        // background.
        sp().edit().putString(key, value).apply();
    }

    private static String now() {
        // A new formatter each call, in the default time zone; the pattern yields 19 characters,
        // zero-padded, with a 24-hour clock.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static void putToken(String token) {
        put(TOKEN, token);
    }

    public static boolean isLogin() {
        // Logged in exactly when a non-empty token is stored; clearUserInfo removes it, so this
        // turns false.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getCommunityId() {
        return get(COMMUNITY_ID);
    }

    public static void putCommunityId(String communityId) {
        put(COMMUNITY_ID, communityId);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static void putUserId(String userId) {
        put(USER_ID, userId);
    }

    public static String getCompanyId() {
        return get(COMPANY_ID);
    }

    public static void putCompanyId(String companyId) {
        put(COMPANY_ID, companyId);
    }

    public static String getUserPhone() {
        return get(USER_PHONE);
    }

    public static void putUserPhone(String phone) {
        put(USER_PHONE, phone);
    }

    public static String getCommunityName() {
        return get(COMMUNITY_NAME);
    }

    public static void putCommunityName(String communityName) {
        put(COMMUNITY_NAME, communityName);
    }

    public static void putAlisa(String alias) {
        put(ALIAS, alias);
    }

    public static boolean isSetPayPwd() {
        // False when never stored, and again after clearUserInfo.
        return sp().getBoolean(HAS_PAY_PWD, false);
    }

    public static void setHasPayPwd(boolean hasPayPwd) {
        sp().edit().putBoolean(HAS_PAY_PWD, hasPayPwd).apply();
    }

    public static int getUserPoints() {
        // 0 when never stored or after clearUserInfo.
        return sp().getInt(USER_POINTS, 0);
    }

    public static void putUserPoints(int points) {
        sp().edit().putInt(USER_POINTS, points).apply();
    }

    public static String getPrePhone() {
        return get(PRE_PHONE);
    }

    public static void setPrePhone(String phone) {
        put(PRE_PHONE, phone);
    }

    public static boolean getFunctionIsOpen(String key) {
        // The key comes from the caller and shares the file with the keys above, so passing
        // "hasPayPwd" would read the pay-password flag.
        return sp().getBoolean(key, false);
    }

    public static void setFunctionOpened(String key, boolean opened) {
        sp().edit().putBoolean(key, opened).apply();
    }

    /**
     * The stored times are "yyyy/MM/dd HH:mm:ss"; an empty string when none is stored yet.
     */
    public static String getUpDateTime() {
        return get(UPDATE_TIME);
    }

    public static void putUpDateTime() {
        // Stores the moment of the call, not a value from the caller.
        put(UPDATE_TIME, now());
    }

    public static String getSocialRefreshTime() {
        return get(SOCIAL_REFRESH_TIME);
    }

    public static void putSocialRefreshTime() {
        put(SOCIAL_REFRESH_TIME, now());
    }

    public static void putHomeRefreshTime() {
        // Written with the same format as the other times.
        put(HOME_REFRESH_TIME, now());
    }

    /**
     * Removes the logged-in user's values; the previous phone, the feature flags and the times stay.
     */
    public static void clearUserInfo() {
        // One editor, so all removals are applied together.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
