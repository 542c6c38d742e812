/*
 * Writes fixed literal ids under the same keys that LiveAds uses, but only when ads_enum equals
 * ENUMS.ADMOB (0). Any other value, such as ENUMS.APPLOVIN (1), writes nothing.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.content.Context;

public class TestAds {
    public static void getTestAds(Context context,int ads_enum,String jsonUrl){
        if (ads_enum==ENUMS.ADMOB){
            fetchData(context);
            // The flag is written after fetchData, which itself only stores the ids and resets the
            // counter.
            SharedPrefUtils.saveData(context,"showAdmobAds",true);
        }
    }

    private static void fetchData(Context context) {

        SharedPrefUtils.saveData(context,"appid","ca-app-pub-3940256099942544~3347511713");
        SharedPrefUtils.saveData(context,"inters","ca-app-pub-3940256099942544/1033173712");
        SharedPrefUtils.saveData(context,"banner","ca-app-pub-3940256099942544/6300978111");
        SharedPrefUtils.saveData(context,"nativead","ca-app-pub-3940256099942544/2247696110");
        SharedPrefUtils.saveData(context,"openad","ca-app-pub-3940256099942544/3419835294");

        SharedPrefUtils.saveData(context,"adCounter",0);

    }
}
