/*
 * Singleton callback for purchase history queries that only logs the returned records.
 */
package app.shop.items;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public static final PurchaseHistoryListener instance;

    static {
        instance = new PurchaseHistoryListener();
    }

    public PurchaseHistoryListener() {
        super();
    }

    @Override
    public final void onPurchaseHistoryResponse(final BillingResult billingResult, final List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // String.valueOf writes null when no list came back; the response code itself is not
        // inspected.
        Log.e("PURCHASE HISTORY", String.valueOf(list));
    }
}
