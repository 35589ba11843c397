/*
 * Singleton callback for purchase acknowledgement results from the Play Billing library; it only
 * logs the response code and does not act on success or failure.
 */
package app.shop.items;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener instance;

    static {
        // It keeps no state, so one shared instance serves any number of acknowledge calls.
        instance = new AcknowledgeListener();
    }

    public AcknowledgeListener() {
        super();
    }

    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("ACKNOWLEDGE RESPONSE", String.valueOf(billingResult.getResponseCode()));
        Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }
}
