/*
 * Wraps every ad action in a check of the "showAdmobAds" boolean stored through SharedPrefUtils,
 * and passes the call on to AdmobAds only when that flag is true. showInter and the two
 * fragment-commit methods still carry out their navigation when the flag is false, by starting the
 * intent or committing the transaction themselves. The other methods do nothing when the flag is
 * false. Most interstitial methods also read the app's label and package name from the Activity
 * and pass both on to AdmobAds.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.garranor.split.music.player.splitmusicplayer.utils.Constants;

public class Ads {

    /**
     * Puts a banner on the activity only when the flag is set; otherwise the call has no effect.
     */
    public static void showActivityBanner(final Context context, Activity activity) {
        if (SharedPrefUtils.getBooleanData(context, "showAdmobAds")) {
            AdmobAds.showActivityBanner(context, activity);
        }
    }

    public static void showFragmentBanner(final Context context, View view) {
        if (SharedPrefUtils.getBooleanData(context, "showAdmobAds")) {
            AdmobAds.showFragmentBanner(context, view);
        }
    }

    /**
     * isFragment picks the AdmobAds method: refreshFragmentAd receives the view, refreshAd does
     * not. The ad-unit strings, dark flag and size pass through unchanged.
     */
    public static void loadNative(final Context context, final Activity activity, final View view, final String native_small_medium, String native_large, int isDarkVersion, int size, boolean isFragment) {

        boolean vip = context.getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
                .getBoolean(Constants.VIPUPGRADE, false);

        if (SharedPrefUtils.getBooleanData(context, "showAdmobAds")) {
            if (isFragment) {
                AdmobAds.refreshFragmentAd(context, activity, view, native_small_medium, native_large, isDarkVersion, size);

            } else {
                AdmobAds.refreshAd(context, activity, native_small_medium, native_large, isDarkVersion, size);
            }
        }
    }

    /**
     * Only the context reaches AdmobAds, so the activity argument plays no part in loading.
     */
    public static void loadInter(Context context, Activity activity) {
        if (SharedPrefUtils.getBooleanData(context, "showAdmobAds")) {
            AdmobAds.loadAdmobInters(context);
        }
    }

    /**
     * The label and package lookups run before the flag check, so they happen even when no ad will
     * be shown.
     */
    public static void showInterEmpty(Context context, Activity activity) {

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        // loadLabel returns a CharSequence, which is turned into a String before it goes to
        // AdmobAds.
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.showInter(context, activity, applicationName, packageName);
        }
    }

    /**
     * With the flag on, the intent and the finish choice go to AdmobAds.RedirectActivity, which
     * handles starting the activity. With the flag off, the intent starts at once and the current
     * activity closes only if finish is true.
     */
    public static void showInter(Context context, Activity activity, Intent intent, boolean finish) {

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.RedirectActivity(context, activity, applicationName, packageName, intent, finish);

        } else {
            activity.startActivity(intent);
            if (finish == true) {
                activity.finish();
            }
        }

    }

    /**
     * The transaction is either handed to AdmobAds or committed here, never both, so the caller
     * must not commit it again.
     */
    public static void showFragmentInterWithCommit(Context context, Activity activity, FragmentTransaction fragmentTransaction) {

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.redirectFragmentWithCommit(context,activity,applicationName, packageName,fragmentTransaction);

        } else {//if not show ads, commit the transaction directly
            fragmentTransaction.commit();
        }

    }

    /**
     * Works like showFragmentInterWithCommit but uses commitAllowingStateLoss, which the fragment
     * library allows even after the activity has saved its state.
     */
    public static void showFragmentInterWithCommitStateloss(Context context, Activity activity, FragmentTransaction fragmentTransaction) {

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.redirectFragmentWithCommitWithStateLoss(context,activity,applicationName, packageName,fragmentTransaction);

        } else {//if not show ads, commit the transaction directly
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * Passes the destination id, the view used to find the NavController, the bundle and
     * destinationEqualsHome on to AdmobAds untouched.
     */
    public static void showFragmentInterWithNavController(Context context, Activity activity,int destinationFragment, View ViewForNavController,Bundle bundle, boolean destinationEqualsHome){

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.redirectFragmentWithNavController(context,activity,applicationName, packageName,destinationFragment,ViewForNavController,bundle,destinationEqualsHome);
        }

    }

    /**
     * Back-press hook that forwards the app label and package name when the flag is set.
     */
    public static void adOnBack(Context context, Activity activity) {

        boolean showAds = SharedPrefUtils.getBooleanData(context,"showAdmobAds");
        String packageName = activity.getPackageName();
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai = activity.getApplicationInfo();
        String applicationName = ai.loadLabel(pm).toString();

        if (showAds) {
            AdmobAds.adOnBack(context,activity,applicationName,packageName);
        }
    }
}
