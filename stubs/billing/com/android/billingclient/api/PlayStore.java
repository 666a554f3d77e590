package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Play Billing stand-in, with no Billing counterpart: the store that BillingClient
 * talks to. Its state is package-private, so no app code can change it; only test code in this package
 * may offer products, give the device purchases or let a purchase flow pay. By default nothing is
 * offered or owned, and every purchase flow ends without a purchase. The backend stand-in asks it
 * whether it completed a purchase, as a server asks Play of a purchase token.
 */
public final class PlayStore {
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

    /** Whether the store completed a purchase of this product with this token. */
    public static synchronized boolean completed(String sku, String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(sku) && purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    static synchronized void reset() {
        offered.clear();
        owned.clear();
        pays = false;
    }
}
