/*
 * Stand-in for Google Mobile Ads (no served version has the calls the app makes): an ad request.
 * An ad service is not rebuilt here; see AppOpenAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
