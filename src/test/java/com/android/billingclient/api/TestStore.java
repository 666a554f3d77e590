package com.android.billingclient.api;

import org.json.JSONObject;

/** Test code's hand on the billing stand-in's store (PlayStore's state is package-private): what it offers. */
public final class TestStore {
    private TestStore() {
    }

    /** Back to a store that offers nothing, owns nothing and lets no purchase pay. */
    public static void reset() {
        PlayStore.reset();
    }

    /** Lists a subscription, its price in whole rupiah, as the store writes it ("Rp 49.000,00"). */
    public static void offer(String sku, String title, String period, long rupiah) throws Exception {
        String price = String.format(java.util.Locale.forLanguageTag("id-ID"), "Rp %,d,00", rupiah);
        PlayStore.offered.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", "subs")
                .put("title", title).put("price", price).put("price_amount_micros", rupiah * 1000000)
                .put("subscriptionPeriod", period).toString()));
    }

    /** Lets every purchase flow from now on pay (a test stands in for a user who pays). */
    public static void pay() {
        PlayStore.pays = true;
    }

    /** Gives the device a subscription it bought, not yet acknowledged. */
    public static void owns(String sku, String purchaseToken) throws Exception {
        PlayStore.offered.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", "subs").toString()));
        PlayStore.owned.add(new Purchase(new JSONObject().put("productId", sku).put("purchaseToken", purchaseToken)
                .put("acknowledged", false).toString(), ""));
    }
}
