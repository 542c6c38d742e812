/*
 * Stand-in for the AppBrain ad SDK's interstitial, which the registries here do not serve. It shows
 * no ad: show() runs the done callback at once, as the SDK does when an ad is closed or none is
 * available, so the navigation the app commits there goes on.
 */
package com.appbrain;

import android.content.Context;

public final class InterstitialBuilder {
    private Runnable onDoneCallback;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable callback) {
        onDoneCallback = callback;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    public boolean show(Context context) {
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
        return false;
    }
}
