package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (see MobileAds).
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
