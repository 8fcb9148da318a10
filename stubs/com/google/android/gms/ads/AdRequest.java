// Stand-in for the ad SDK's AdRequest and its Builder (com.google.android.gms.ads), not the real
// SDK: with no ad server here, a request carries nothing anywhere.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is dropped, unlike the ad SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
