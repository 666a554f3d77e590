package com.android.billingclient.api;

import org.json.JSONException;

/** Test access to the billing stand-in's store: a subscription the device bought, and back to owning nothing. */
public final class TestPlayStore {
    private TestPlayStore() {
    }

    public static void owns(String sku, String purchaseToken) throws JSONException {
        synchronized (PlayStore.class) {
            PlayStore.offered.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\"}"));
            PlayStore.owned.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + purchaseToken
                    + "\",\"acknowledged\":false}", ""));
        }
    }

    public static void reset() {
        PlayStore.reset();
    }
}
