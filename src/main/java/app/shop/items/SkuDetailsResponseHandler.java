package app.shop.items;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Applies a details response to the shop screen, or shows a retry dialog when it fails.
 */
public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final ShopActivity activity;

    public SkuDetailsResponseHandler(final ShopActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A null list returns at once with no dialog, whatever the result value is.
     */
    public final void onSkuDetailsResponse(final BillingResult billingResult, final List skuDetailsList) {
        final ShopActivity activity = this.activity;
        final int default_FLAG = ShopActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final List list = skuDetailsList;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (skuDetailsList != null) {
            // Success needs a value of 0 and a non-empty list. A value of 0 with an empty list
            // falls to the else branch and shows the server dialog.
            if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
                final List<SkuDetails> skuDetailsList2 = activity.skuDetailsList;
                // Each successful response replaces the list, so a second answer (after billing
                // was started again) does not give every SKU twice.
                skuDetailsList2.clear();
                skuDetailsList2.addAll(list);
                for (final SkuDetails skuDetails : skuDetailsList2) {
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_all")) {
                        ((TextViewCustomFont)activity.findViewCached(R.id.pack_all_price_text)).setText((CharSequence)skuDetails.getPrice());
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "remove_ads")) {
                        // packItems positions are fixed here: 0 remove_ads, 1 fonts, 2 filters, 3
                        // cut_out, 4 stickers, 5 collages. packItems needs at least six items in
                        // that order, or get throws.
                        final ShopItem shopItem = activity.packItems.get(0);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_fonts")) {
                        final ShopItem shopItem2 = activity.packItems.get(1);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem2);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_filters")) {
                        final ShopItem shopItem3 = activity.packItems.get(2);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem3);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_cut_out")) {
                        final ShopItem shopItem4 = activity.packItems.get(3);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem4);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_stickers")) {
                        final ShopItem shopItem5 = activity.packItems.get(4);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem5);
                    }
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_collages")) {
                        final ShopItem shopItem6 = activity.packItems.get(5);
                        AppUtils.setItemPrice(skuDetails, "skuDetails.price", shopItem6);
                    }
                }
                // The adapter must be assigned before a successful response arrives, or this
                // throws.
                final RecyclerView.Adapter itemsShopAdapter = activity.itemsShopAdapter;
                if (itemsShopAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemsShopAdapter");
                    throw null;
                }
                itemsShopAdapter.notifyDataSetChanged();
            } else {
                Dialog dialog;
                // Only a value of 2 gets the no-internet text. Every other failure gets the server
                // text. Both retry actions restart billing setup.
                if (billingResult.getResponseCode() == 2) {
                    final boolean atLeast = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    // If the activity is below RESUMED the failure is dropped with no dialog and
                    // no retry.
                    if (!atLeast) {
                        return;
                    }
                    dialog = new CustomDialog(activity, null, "No Internet Connection.", "Retry", false, new RetryConnectionAction(activity), null, false, 210);
                } else {
                    final boolean atLeast2 = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                    if (!atLeast2) {
                        return;
                    }
                    dialog = new CustomDialog(activity, null, "Cannot Connect To Server.", "Retry", false, new RetryServerAction(activity), null, false, 210);
                }
                dialog.show();
            }
        }
    }
}
