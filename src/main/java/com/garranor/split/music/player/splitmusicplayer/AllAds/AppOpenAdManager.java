/*
 * Loads and shows at most one app open ad at a time, tracking its state in four fields: the cached
 * ad, a loading flag, a showing flag and the load time. loadAd starts a request only when none is
 * pending and no fresh ad is cached, and its callback stores the ad and stamps the time.
 * showAdIfAvailable shows the cached ad if it is less than four hours old. Otherwise it reports
 * completion at once and starts a load. After the ad is dismissed or fails to show, the ad is
 * dropped, the listener is called and a new load begins.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Holds the cached ad. It is null until a load succeeds, and becomes null again after the ad
     * is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Blocks overlapping requests; both load callbacks clear it.
     */
    private boolean isLoadingAd = false;
    /**
     * Set just before show and cleared by both the dismiss and the show-failure callbacks.
     */
    public boolean isShowingAd = false;
    /**
     * Milliseconds from Date.getTime taken at the last successful load; it is 0 before any load.
     */
    private long loadTime = 0;

    public AppOpenAdManager() {
    }

    /**
     * The ad unit comes from the "openad" key. If reading it throws, adUnitId stays "" and the
     * load is still attempted.
     */
    private void loadAd(Context context) {
        try {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();

            String adUnitId = "";
            try {
                adUnitId = SharedPrefUtils.getStringData(context, "openad");

            } catch (Exception e) {
                e.printStackTrace();
            }

            AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    try {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = (new Date()).getTime();

                        Log.d(LOG_TAG, "onAdLoaded.");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoadingAd = false;

                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For numHours 4 the limit is 14,400,000 ms. An ad loaded 3h59m ago passes, but one loaded
     * exactly 4h ago fails because the check is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Convenience overload that uses a listener which does nothing.
     */
    public void showAdIfAvailable(@NonNull final Activity activity) {
        showAdIfAvailable(
                activity,
                new MyApplication.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                    }
                });
    }


    public void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull MyApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        // A call made while an ad is on screen returns without calling the listener.
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        // The listener runs first so the caller can go on without waiting. The load that follows
        // prepares an ad for a later call, with the activity used as the Context.
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad is cleared before loadAd runs, so isAdAvailable returns false and
                        // the new load is not skipped.
                        appOpenAd = null;
                        isShowingAd = false;

                        Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");

                        onShowAdCompleteListener.onShowAdComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;

                        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        onShowAdCompleteListener.onShowAdComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                    }
                });

        // Set before show, so a repeated call made while the ad opens is turned away by the check
        // above.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
