/*
 * Reacts to the end of the Play Billing connection set up by the splash screen. On success it
 * queries owned in-app purchases synchronously. It records each acknowledged purchase of a known
 * product as a true flag in SharedPreferences, and asks the billing client to acknowledge any
 * purchase that is not yet acknowledged. Apart from a purchase without a token, which throws,
 * every path ends in SplashActivity.scheduleNavigation, so the splash screen moves on whether or
 * not billing works.
 */
package app.splash;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.jaldatia.beautifulpicture.Splash.SplashActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.QueryPurchasesTask;
import com.google.android.gms.internal.play_billing.BillingHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingSetupListener implements BillingClientStateListener {
    public final SplashActivity splashActivity;

    public BillingSetupListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int resultCode = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK code; any other code skips the purchase
        // query and goes straight to navigation.
        if (resultCode == 0) {
            Log.e("Setup Billing Done", String.valueOf(resultCode));
            com.android.billingclient.api.BillingClient billingClient = this.splashActivity.billingClient;
            // The activity must have assigned billingClient before setup finishes; otherwise this
            // throws an UninitializedPropertyAccessException.
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Synchronous query of the in-app purchases
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            Purchase.PurchasesResult purchasesResult;
            // Each failure branch yields a result with a null purchase list, so the loop below is
            // skipped and navigation still happens.
            if (!billingClientImpl.isReady()) {
                purchasesResult = new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingHelper.logWarn("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.PurchasesResult(BillingResults.INVALID_SKU_TYPE, null);
            } else {
                // Runs the purchase query on the client's executor with a 5000 ms limit, then
                // blocks this callback's thread for up to 5000 ms waiting for it.
                Future future = billingClientImpl.executeAsync(new QueryPurchasesTask(billingClientImpl, "inapp"), 5000L, null);
                try {
                    purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException ex) {
                    // A timeout or cancellation of the wait becomes a SERVICE_TIMEOUT result with
                    // no purchases.
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.SERVICE_TIMEOUT, null);
                } catch (Exception ex) {
                    // Any other failure, such as an interrupted wait or an error thrown by the
                    // task, becomes INTERNAL_ERROR with no purchases.
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                }
            }
            Intrinsics.checkNotNullExpressionValue(purchasesResult, "billingClient.queryPurch…lingClient.SkuType.INAPP)");
            SplashActivity splashActivity = this.splashActivity;
            List<Purchase> purchases = purchasesResult.purchasesList;
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    // Acknowledged purchases unlock features now; unacknowledged ones are only
                    // sent for acknowledgement below and store no flag in this pass.
                    if (purchase.isAcknowledged()) {
                        String sku = purchase.getSku();
                        // Only known products unlock a feature; the product id is the preference key
                        switch (sku) {
                            case "unlock_cut_out":
                            case "unlock_fonts":
                            case "unlock_all":
                            case "unlock_stickers":
                            case "remove_ads":
                            case "unlock_filters":
                            case "unlock_collages":
                                break;
                            default:
                                continue;
                        }
                        // Mode 0 is MODE_PRIVATE. Flags are only ever set to true here, so a
                        // purchase missing from the query does not clear an earlier flag.
                        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("custom_share_preferences", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(sku, true);
                        // commit writes synchronously, so the flag is stored before
                        // scheduleNavigation runs.
                        editor.commit();
                        continue;
                    }
                    String purchaseToken = purchase.getPurchaseToken();
                    // A purchase without a token throws here, and nothing in this method catches
                    // it, so the remaining purchases and scheduleNavigation are skipped.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken).build();
                    com.android.billingclient.api.BillingClient acknowledgeClient = splashActivity.billingClient;
                    if (acknowledgeClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // The acknowledgement completes asynchronously and AcknowledgeListener only
                    // logs its code, so the unlock flag waits for a later query that returns this
                    // purchase as acknowledged.
                    acknowledgeClient.acknowledgePurchase(acknowledgeParams, AcknowledgeListener.INSTANCE);
                }
            }
            splashActivity.scheduleNavigation();
            return;
        }
        splashActivity.scheduleNavigation();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("Failed", toString());
        // A dropped connection is not retried here; the splash flow proceeds as it would without
        // billing.
        splashActivity.scheduleNavigation();
    }
}
