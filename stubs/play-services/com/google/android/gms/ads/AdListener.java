package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener (see MobileAds): told that a load failed, under
 * both the old (error code) and the new (LoadAdError) form.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    void failNoFill() {
        onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
    }
}
