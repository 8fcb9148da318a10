// Stand-in for the ad SDK's AdListener (com.google.android.gms.ads), not the real SDK: the stand-in
// InterstitialAd never calls it, as no ad loads here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
