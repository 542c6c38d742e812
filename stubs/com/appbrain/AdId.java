/*
 * Stand-in for the AppBrain ad SDK, which the registries here do not serve: the ad placement id the
 * app names. An ad service is not rebuilt here.
 */
package com.appbrain;

public final class AdId {
    public static final AdId DEFAULT = new AdId();

    private AdId() {
    }
}
