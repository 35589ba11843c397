/*
 * Receives the result of a purchase acknowledgement request and only logs its response code, so
 * the outcome does not change what the splash flow does next.
 */
package app.splash;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * One shared stateless instance, passed to every acknowledgePurchase call.
     */
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("ACKNOWLEDGE RESPONSE", String.valueOf(billingResult.getResponseCode()));
        Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }
}
