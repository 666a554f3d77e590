package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's MediaContent (see MobileAds).
 */
public interface MediaContent {
}
