/*
 * Starts a purchase when a shop item is tapped. The item's type picks one SKU id, the activity's
 * loaded skuDetailsList is searched for that id, and each match is turned into billing flow params
 * and launched through the activity's billingClient. When no SKU details are loaded yet, it calls
 * startBillingSetup instead, so that tap buys nothing and must be repeated once details arrive.
 */
package app.shop.items;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import java.util.Iterator;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 taking a ShopItem and returning Unit, the shape ShopItemsAdapter.onItemClick expects;
 * the cast throws ClassCastException for any other argument.
 */
public final class ItemTypePurchaseHandler extends Lambda implements Function1 {
    public final ShopActivity activity;

    public ItemTypePurchaseHandler(final ShopActivity shopActivity) {
        super(1);
        this.activity = shopActivity;
    }

    @Override
    public final Object invoke(final Object itemObject) {
        final ShopItem shopItem = (ShopItem)itemObject;
        // Throws if the item is null, before its type is read.
        Intrinsics.checkNotNullParameter(shopItem, "item");
        final ItemType type = shopItem.type;
        // An empty list means no successful SKU details response has filled it, so the handler
        // goes to startBillingSetup rather than launching a flow.
        final boolean empty = activity.skuDetailsList.isEmpty();
        if (empty) {
            activity.startBillingSetup();
        }
        else {
            // The six type checks are separate ifs, but an item has one type, so at most one block
            // runs; ALL matches none and the call does nothing. Mapping: FILTER to unlock_filters,
            // STICKER to unlock_stickers, FONT to unlock_fonts, CUT_OUT to unlock_cut_out,
            // REMOVE_ADS to remove_ads, COLLAGE to unlock_collages.
            if (type == ItemType.FILTER) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                // The loop does not stop at a match, so every entry with this SKU id launches a
                // flow; if the id is absent, no flow starts and nothing is shown.
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_filters")) {
                        // AppUtils.buildBillingParams is given the matching SkuDetails, and its
                        // result is what launchBillingFlow consumes.
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        // A null billingClient throws UninitializedPropertyAccessException; the
                        // throw null after it is never reached.
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        // Opens the purchase UI over the shop activity; the returned result is not
                        // checked here.
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            if (type == ItemType.STICKER) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_stickers")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            if (type == ItemType.FONT) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_fonts")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            if (type == ItemType.CUT_OUT) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_cut_out")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            // REMOVE_ADS maps to remove_ads, the only pack id here without the unlock_ prefix.
            if (type == ItemType.REMOVE_ADS) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "remove_ads")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            if (type == ItemType.COLLAGE) {
                final Iterator<SkuDetails> iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = iterator.next();
                    if (Intrinsics.areEqual(skuDetails.getSku(), "unlock_collages")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
        }
        // Unit is returned whichever branch ran, including the setup restart.
        return Unit.INSTANCE;
    }
}
