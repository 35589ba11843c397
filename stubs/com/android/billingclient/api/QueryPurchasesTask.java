// Stand-in for Play Billing's purchases query task (Play Billing is not used here): asks the billing
// client's store which purchases of a type the user holds.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Purchase.PurchasesResult> {
    private final String skuType;

    /**
     * The client is ignored: the shared static store answers for every client passed.
     */
    public QueryPurchasesTask(BillingClientImpl billingClient, String skuType) {
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() {
        return new Purchase.PurchasesResult(BillingResults.OK, BillingClientImpl.owned(skuType));
    }
}
