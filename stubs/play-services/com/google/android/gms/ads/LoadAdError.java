package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError (see MobileAds).
 */
public final class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return "com.google.android.gms.ads";
    }

    /**
     * Always null in this stub, whereas the SDK can return the error's underlying cause.
     */
    public LoadAdError getCause() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
