/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): an ad request. No ad is ever served
 * here; see NoAdServed for what a load does.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        /**
         * The id is ignored here; the SDK records it so that the device gets test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
