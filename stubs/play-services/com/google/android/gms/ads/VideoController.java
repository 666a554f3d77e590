package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's VideoController (see MobileAds).
 */
public final class VideoController {
    private VideoController() {
    }
}
