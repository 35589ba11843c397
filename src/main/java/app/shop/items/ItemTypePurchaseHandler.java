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
 * Maps a tapped item's type to its details entry: FILTER to unlock_filters, STICKER to
 * unlock_stickers, FONT to unlock_fonts, CUT_OUT to unlock_cut_out, REMOVE_ADS to remove_ads,
 * COLLAGE to unlock_collages. ALL has no branch, so its tap does nothing.
 */
public final class ItemTypePurchaseHandler extends Lambda implements Function1 {
    public final ShopActivity activity;

    public ItemTypePurchaseHandler(final ShopActivity shopActivity) {
        super(1);
        this.activity = shopActivity;
    }

    @Override
    public final Object invoke(final Object o) {
        final ShopItem shopItem = (ShopItem)o;
        Intrinsics.checkNotNullParameter(shopItem, "item");
        final ShopActivity activity = this.activity;
        final ItemType type = shopItem.type;
        // With no details loaded, billing setup restarts instead of starting a purchase. The
        // tapped item is not kept, so the user must tap again once details arrive.
        final boolean empty = activity.skuDetailsList.isEmpty();
        if (empty) {
            activity.startBillingSetup();
        }
        else {
            // Each matching entry launches a flow. The loop does not stop at the first, and a
            // missing key does nothing.
            if (type == ItemType.FILTER) {
                final Iterator iterator = activity.skuDetailsList.iterator();
                while (iterator.hasNext()) {
                    final SkuDetails skuDetails = (SkuDetails)((Iterator<SkuDetails>)iterator).next();
                    if (Intrinsics.areEqual((Object)skuDetails.getSku(), (Object)"unlock_filters")) {
                        final BillingFlowParams billingParams = AppUtils.buildBillingParams(skuDetails, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient = activity.billingClient;
                        // An unassigned billingClient throws here, as in every branch below.
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient.launchBillingFlow(activity, billingParams);
                    }
                }
            }
            // Same pattern, keyed on "unlock_stickers". The keys must match the strings the
            // details handler reads.
            if (type == ItemType.STICKER) {
                final Iterator iterator2 = activity.skuDetailsList.iterator();
                while (iterator2.hasNext()) {
                    final SkuDetails skuDetails2 = (SkuDetails)((Iterator<SkuDetails>)iterator2).next();
                    if (Intrinsics.areEqual((Object)skuDetails2.getSku(), (Object)"unlock_stickers")) {
                        final BillingFlowParams billingParams2 = AppUtils.buildBillingParams(skuDetails2, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient2 = activity.billingClient;
                        if (billingClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient2.launchBillingFlow(activity, billingParams2);
                    }
                }
            }
            // Same pattern, keyed on "unlock_fonts".
            if (type == ItemType.FONT) {
                final Iterator iterator3 = activity.skuDetailsList.iterator();
                while (iterator3.hasNext()) {
                    final SkuDetails skuDetails3 = (SkuDetails)((Iterator<SkuDetails>)iterator3).next();
                    if (Intrinsics.areEqual((Object)skuDetails3.getSku(), (Object)"unlock_fonts")) {
                        final BillingFlowParams billingParams3 = AppUtils.buildBillingParams(skuDetails3, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient3 = activity.billingClient;
                        if (billingClient3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient3.launchBillingFlow(activity, billingParams3);
                    }
                }
            }
            // Same pattern, keyed on "unlock_cut_out".
            if (type == ItemType.CUT_OUT) {
                final Iterator iterator4 = activity.skuDetailsList.iterator();
                while (iterator4.hasNext()) {
                    final SkuDetails skuDetails4 = (SkuDetails)((Iterator<SkuDetails>)iterator4).next();
                    if (Intrinsics.areEqual((Object)skuDetails4.getSku(), (Object)"unlock_cut_out")) {
                        final BillingFlowParams billingParams4 = AppUtils.buildBillingParams(skuDetails4, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient4 = activity.billingClient;
                        if (billingClient4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient4.launchBillingFlow(activity, billingParams4);
                    }
                }
            }
            // Same pattern, keyed on "remove_ads".
            if (type == ItemType.REMOVE_ADS) {
                final Iterator iterator5 = activity.skuDetailsList.iterator();
                while (iterator5.hasNext()) {
                    final SkuDetails skuDetails5 = (SkuDetails)((Iterator<SkuDetails>)iterator5).next();
                    if (Intrinsics.areEqual((Object)skuDetails5.getSku(), (Object)"remove_ads")) {
                        final BillingFlowParams billingParams5 = AppUtils.buildBillingParams(skuDetails5, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient5 = activity.billingClient;
                        if (billingClient5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient5.launchBillingFlow(activity, billingParams5);
                    }
                }
            }
            // Same pattern, keyed on "unlock_collages".
            if (type == ItemType.COLLAGE) {
                final Iterator iterator6 = activity.skuDetailsList.iterator();
                while (iterator6.hasNext()) {
                    final SkuDetails skuDetails6 = (SkuDetails)((Iterator<SkuDetails>)iterator6).next();
                    if (Intrinsics.areEqual((Object)skuDetails6.getSku(), (Object)"unlock_collages")) {
                        final BillingFlowParams billingParams6 = AppUtils.buildBillingParams(skuDetails6, "newBuilder().setSkuDetails(skuDetails).build()");
                        final BillingClient billingClient6 = activity.billingClient;
                        if (billingClient6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClient6.launchBillingFlow(activity, billingParams6);
                    }
                }
            }
        }
        // Unit is returned for every path, including unmatched types.
        return Unit.INSTANCE;
    }
}
