package com.garranor.split.music.player.splitmusicplayer.AllAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The application class the manifest names. It stores the ad settings and shows the app open ad,
 * through AppOpenAdManager, each time an activity starts.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /** Called once a shown app open ad is closed, or at once when there was none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        LiveAds.getLiveAds(this, "");
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        appOpenAdManager.showAdIfAvailable(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
