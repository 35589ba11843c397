package app.splash;

import android.util.Log;

import com.jaldatia.beautifulpicture.Splash.SplashActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import i.k.c.h_2;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int i = SplashActivity.DEFAULT_VALUE;
        h_2.e(billingResult, "billingResult");
        Log.e("ACKNOWLEDGE RESPONSE", String.valueOf(billingResult.getResponseCode()));
        h_2.d(billingResult.getDebugMessage(), "billingResult.debugMessage");
    }
}
