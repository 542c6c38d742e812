package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that LiveAds and TestAds store and Ads and AppOpenAdManager read, all in one
 * preferences file. A missing key reads as false or "".
 */
public class SharedPrefUtils {
    private static final String PREFS_NAME = "ads_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static String getStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
