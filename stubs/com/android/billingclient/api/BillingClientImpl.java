// Stand-in for Play Billing's client implementation, BillingClientImpl (Play Billing is not used
// here). It answers unpaid: setup finishes OK, nothing is owned, SKU details come back for the
// SKUs asked with a placeholder price, and a purchase flow ends USER_CANCELED. Answers reach the
// listeners on the main thread, as the library's do.
// Only a test may change that, through the two test hooks below; the app never touches them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** Placeholder price of every SKU. */
    public static final String PLACEHOLDER_PRICE = "$0.00";

    /** Test hook: the in-app purchases the store holds for this user (none unless a test adds some). */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    /**
     * Test hook: when a test sets it, a purchase flow answers OK with a new, not yet acknowledged
     * purchase of the flow's SKU (which the store then holds) instead of USER_CANCELED.
     */
    public static boolean answerPurchasedForTest;

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    /** libraryVersion: the version the library reports (the app passes null; unused here). */
    public BillingClientImpl(String libraryVersion, Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // onBillingServiceDisconnected is never called here, whereas Play Billing calls it when
        // the service connection is lost.
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResults.OK);
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /** Runs a store call off the main thread; onTimeout (may be null) runs if it is not done in time. */
    public <T> Future<T> executeAsync(Callable<T> call, long timeoutMillis, final Runnable onTimeout) {
        final Future<T> future = executor.submit(call);
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** The purchases of the given type the store holds. */
    static synchronized List<Purchase> owned(String skuType) {
        return "inapp".equals(skuType) ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final boolean known = "inapp".equals(skuType) || "subs".equals(skuType);
        final List<Purchase> history = owned(skuType);
        mainHandler.post(() -> {
            if (known) {
                listener.onPurchaseHistoryResponse(BillingResults.OK, history);
            } else {
                listener.onPurchaseHistoryResponse(BillingResults.INVALID_SKU_TYPE, null);
            }
        });
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, PLACEHOLDER_PRICE));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        final String sku = params.getSkuDetails().getSku();
        if (!answerPurchasedForTest) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase flow."), null));
            return BillingResults.OK;
        }
        final Purchase purchase;
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("purchaseToken", "token." + sku + "." + System.nanoTime());
            json.put("purchaseState", 0);
            json.put("acknowledged", false);
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (BillingClientImpl.class) {
            ownedPurchases.add(purchase);
        }
        final List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResults.OK, bought));
        return BillingResults.OK;
    }

    /** Marks the held purchase with that token acknowledged; an unknown token is not owned. */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        BillingResult answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        synchronized (BillingClientImpl.class) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase held = ownedPurchases.get(i);
                if (held.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(held.getOriginalJson());
                        json.put("acknowledged", true);
                        ownedPurchases.set(i, new Purchase(json.toString(), held.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    answer = BillingResults.OK;
                }
            }
        }
        final BillingResult response = answer;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(response));
    }
}
