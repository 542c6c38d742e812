/*
 * Stand-in for the AdMob side of the ad service that Ads.java calls (banners, native ads and
 * interstitials through Google Mobile Ads, which is not served here). It shows no ad. Where it is
 * handed a navigation it carries it out at once, as Ads' own ads-off branch does.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

public class AdmobAds {

    public static void showActivityBanner(Context context, Activity activity) {
    }

    public static void showFragmentBanner(Context context, View view) {
    }

    public static void refreshFragmentAd(Context context, Activity activity, View view, String nativeSmallMedium,
            String nativeLarge, int isDarkVersion, int size) {
    }

    public static void refreshAd(Context context, Activity activity, String nativeSmallMedium, String nativeLarge,
            int isDarkVersion, int size) {
    }

    public static void loadAdmobInters(Context context) {
    }

    public static void showInter(Context context, Activity activity, String applicationName, String packageName) {
    }

    public static void RedirectActivity(Context context, Activity activity, String applicationName,
            String packageName, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void redirectFragmentWithCommit(Context context, Activity activity, String applicationName,
            String packageName, FragmentTransaction fragmentTransaction) {
        fragmentTransaction.commit();
    }

    public static void redirectFragmentWithCommitWithStateLoss(Context context, Activity activity,
            String applicationName, String packageName, FragmentTransaction fragmentTransaction) {
        fragmentTransaction.commitAllowingStateLoss();
    }

    /** The app has no navigation graph, so there is nothing to navigate to here. */
    public static void redirectFragmentWithNavController(Context context, Activity activity, String applicationName,
            String packageName, int destinationFragment, View viewForNavController, Bundle bundle,
            boolean destinationEqualsHome) {
    }

    public static void adOnBack(Context context, Activity activity, String applicationName, String packageName) {
    }
}
