// Stand-in for the ad SDK's InterstitialAd (com.google.android.gms.ads), not the real SDK: there is
// no ad server here, so no ad ever loads, isLoaded() answers false and no listener call is made.
// Like AdRequest, it keeps nothing: no unit id is used and no listener is ever called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped, unlike the ad SDK, which keeps it for loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    // The request goes nowhere: there is no ad server to answer it.
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    // Shows nothing, as no ad was loaded.
    public void show() {
    }
}
