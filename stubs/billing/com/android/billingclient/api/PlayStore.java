package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Play Billing stand-in, with no Billing counterpart: the store that BillingClient
 * talks to. It is package-private, so no app code can reach it; only test code in this package
 * may offer products, give the device purchases or let a purchase flow pay. By default nothing is
 * offered or owned, and every purchase flow ends without a purchase.
 */
final class PlayStore {
    static final List<SkuDetails> offered = new ArrayList<>();
    static final List<Purchase> owned = new ArrayList<>();
    static boolean pays;

    private PlayStore() {
    }

    static synchronized SkuDetails offered(String sku) {
        for (SkuDetails details : offered) {
            if (details.getSku().equals(sku)) {
                return details;
            }
        }
        return null;
    }

    static synchronized void reset() {
        offered.clear();
        owned.clear();
        pays = false;
    }
}
