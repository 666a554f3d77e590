package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ResponseInfo (see MobileAds); as no ad server answers, there
 * is never one.
 */
public final class ResponseInfo {
    private ResponseInfo() {
    }
}
