/*
 * Handles the answer to a SKU details query for the shop. On success it stores the details in the
 * activity's skuDetailsList, where the purchase handlers look them up, shows the unlock-all price,
 * passes each pack's details to its item in packItems and refreshes the pack list. On failure it
 * shows a retry dialog whose action restarts billing setup, but only while the activity is
 * resumed.
 */
package app.shop.items;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import app.dialog.CustomDialog;
import app.util2.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final ShopActivity activity;

    public SkuDetailsResponseHandler(final ShopActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onSkuDetailsResponse(final BillingResult billingResult, final List skuDetailsList) {
        final ShopActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A null list ends the call with no update and no dialog, whatever the response code.
        if (skuDetailsList != null) {
            // Success needs OK and a non-empty list. OK with an empty list falls to the else
            // branch and shows the server dialog.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
                final List<SkuDetails> storedDetails = activity.skuDetailsList;
                // Each successful response replaces the list, so a second answer (after billing
                // was started again) does not give every SKU twice.
                storedDetails.clear();
                storedDetails.addAll(skuDetailsList);
                // Iterates the stored list, which now holds exactly this response's entries; SKUs
                // that match none of the ids below are kept but not shown.
                for (final SkuDetails skuDetails : storedDetails) {
                    // unlock_all has no row in packItems; its price goes into its own text view.
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_all")) {
                        ((TextViewCustomFont)activity.findViewCached(R.id.pack_all_price_text)).setText((CharSequence)skuDetails.getPrice());
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "remove_ads")) {
                        // packItems is indexed by fixed position: remove_ads 0, unlock_fonts 1,
                        // unlock_filters 2, unlock_cut_out 3, unlock_stickers 4, unlock_collages
                        // 5. The list must hold at least six items in that order, or a price lands
                        // on the wrong pack or get throws.
                        final ShopItem shopItem = activity.packItems.get(0);
                        // AppUtils.setItemPrice gets the SKU details and the pack item at that
                        // position.
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_fonts")) {
                        final ShopItem shopItem = activity.packItems.get(1);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_filters")) {
                        final ShopItem shopItem = activity.packItems.get(2);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_cut_out")) {
                        final ShopItem shopItem = activity.packItems.get(3);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_stickers")) {
                        final ShopItem shopItem = activity.packItems.get(4);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_collages")) {
                        final ShopItem shopItem = activity.packItems.get(5);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                }
                // One notifyDataSetChanged after the loop rebinds every row with the new prices;
                // an unset itemsShopAdapter throws UninitializedPropertyAccessException.
                final RecyclerView.Adapter itemsShopAdapter = activity.itemsShopAdapter;
                if (itemsShopAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemsShopAdapter");
                    throw null;
                }
                itemsShopAdapter.notifyDataSetChanged();
            } else {
                Dialog dialog;
                // Only SERVICE_UNAVAILABLE gets the no-internet text. Every other failure gets the
                // server text. Both retry actions restart billing setup.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    // A dialog needs a visible activity, so a response that arrives while the
                    // activity is not at least RESUMED returns without any dialog or retry.
                    final boolean resumed = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    if (!resumed) {
                        return;
                    }
                    dialog = new CustomDialog(activity, null, "No Internet Connection.", "Retry", false, new RetryConnectionAction(activity), null, false, 210);
                } else {
                    final boolean resumed = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    if (!resumed) {
                        return;
                    }
                    dialog = new CustomDialog(activity, null, "Cannot Connect To Server.", "Retry", false, new RetryServerAction(activity), null, false, 210);
                }
                // Both branches build a dialog before reaching this line, so dialog is always set
                // here.
                dialog.show();
            }
        }
    }
}
