package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Play Billing's BillingClient (com.android.billingclient:billing: served, but it
 * needs the Play Store app). It answers from PlayStore, which app code cannot change, so it
 * answers unpaid: nothing is owned, and a purchase flow ends as cancelled. Answers that the
 * library gives through listeners come on the main thread.
 */
public class BillingClient {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, while the library can report
     * BILLING_UNAVAILABLE or lose the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainThread.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (PlayStore.class) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = PlayStore.offered(sku);
                if (details != null && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        }
        mainThread.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Ignores activity and shows no purchase screen; the outcome comes only from PlayStore.pays.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = null;
        synchronized (PlayStore.class) {
            if (PlayStore.pays) {
                purchase = new Purchase("{\"productId\":\"" + params.getSkuDetails().getSku()
                        + "\",\"purchaseToken\":\"" + UUID.randomUUID() + "\",\"acknowledged\":false}", "");
                PlayStore.owned.add(purchase);
            }
        }
        if (listener != null) {
            List<Purchase> bought = purchase == null ? null : Collections.singletonList(purchase);
            BillingResult outcome = purchase == null
                    ? result(BillingResponseCode.USER_CANCELED, "The purchase was not completed.")
                    : result(BillingResponseCode.OK, "");
            mainThread.post(() -> listener.onPurchasesUpdated(outcome, bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (PlayStore.class) {
            for (Purchase purchase : PlayStore.owned) {
                SkuDetails details = PlayStore.offered(purchase.getSku());
                if (details != null && details.getType().equals(skuType)) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = false;
        synchronized (PlayStore.class) {
            for (Purchase purchase : PlayStore.owned) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledge();
                    owned = true;
                }
            }
        }
        BillingResult outcome = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        mainThread.post(() -> responseListener.onAcknowledgePurchaseResponse(outcome));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build() never throws, while the library's build() throws
         * IllegalArgumentException without a listener or without enablePendingPurchases().
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Only four of the library's response codes; others such as BILLING_UNAVAILABLE and ERROR are
     * not defined here.
     */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}
