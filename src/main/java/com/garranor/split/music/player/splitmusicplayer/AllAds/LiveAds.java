/*
 * Copies ad unit ids from string resources into SharedPrefUtils under the keys the ads code reads,
 * such as "openad" read by AppOpenAdManager. It also resets "adCounter" to 0 and turns
 * "showAdmobAds" on.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.content.Context;

import com.garranor.split.music.player.splitmusicplayer.R;

public class LiveAds {

    public static void getLiveAds(Context context, String jsonUrl) {
        fetchData(context, jsonUrl);
    }

    private static void fetchData(Context context, String jsonUrl) {

        SharedPrefUtils.saveData(context,"appid",context.getString(R.string.app_id));
        SharedPrefUtils.saveData(context,"inters",context.getString(R.string.interstial));
        SharedPrefUtils.saveData(context,"banner",context.getString(R.string.banner));
        SharedPrefUtils.saveData(context,"nativead",context.getString(R.string.ad_native));
        SharedPrefUtils.saveData(context,"openad",context.getString(R.string.open_ad));

        // These writes replace any earlier values, so the counter restarts from 0 on every call.
        SharedPrefUtils.saveData(context,"adCounter",0);
        SharedPrefUtils.saveData(context,"showAdmobAds",true);

    }
}
