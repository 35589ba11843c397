// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not used here): the members
// the app calls. build() gives the one implementation, BillingClientImpl, which answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract boolean isReady();

    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Nothing is recorded and build() never checks for it, unlike Play Billing, whose build()
         * throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClientImpl(null, context, listener);
        }
    }
}
