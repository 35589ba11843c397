/*
 * Click handler for the unlock-all purchase: it searches the activity's loaded skuDetailsList for
 * unlock_all and launches the billing flow for each match.
 */
package app.shop.items;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import java.util.Iterator;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockAllClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public UnlockAllClickListener(final ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    @Override
    public final void onClick(final View view) {
        final ShopActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unlike the per-item handler, an empty list does not restart billing setup; the click
        // does nothing until SKU details have loaded.
        final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
        while (iterator.hasNext()) {
            final SkuDetails skuDetails = iterator.next();
            if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_all")) {
                final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                final BillingClient billingClient = activity.billingClient;
                // A null billingClient throws UninitializedPropertyAccessException; the throw null
                // after it is never reached.
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // The purchase result is not read here.
                billingClient.launchBillingFlow(activity, billingParams);
            }
        }
    }
}
