package com.google.firebase.dynamiclinks.internal;

/**
 * Stand-in for Firebase Dynamic Links' DynamicLinkData (internal to firebase-dynamic-links, whose
 * public classes stand in stubs/firebase): a resolved link's deep link and the time it was clicked.
 */
public final class DynamicLinkData {
    private final String deepLink;
    private long clickTimestamp;

    public DynamicLinkData(String deepLink, long clickTimestamp) {
        this.deepLink = deepLink;
        this.clickTimestamp = clickTimestamp;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }
}
