// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (Play Billing, not used
// here). The stand-in reports its history as the purchases it holds.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<Purchase> purchaseHistory);
}
