/*
 * Runs the in-app shop screen, which lists the unlockable packs, connects to Play Billing to fetch
 * product details and receive purchase results, and records each bought product as a true flag in
 * shared preferences. onCreate sizes and adds a banner ad, fills the list, starts billing and, if
 * the intent names a pack, scrolls to it. When the billing setup callback succeeds it queries
 * product details. When it fails it shows a dialog whose Retry action calls startBillingSetup
 * again. onPurchasesUpdated acknowledges and stores purchases, then calls refreshAds, which hides
 * the banner once any flag is set. onStart calls it too, so flags from earlier sessions apply.
 */
package com.jaldatia.beautifulpicture.Shop;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CustomDialog;
import app.shop.items.AcknowledgeListener;
import app.shop.items.BannerAdListener;
import app.shop.items.ItemType;
import app.shop.items.ItemTypePurchaseHandler;
import app.shop.items.PurchaseHistoryListener;
import app.shop.items.ScrollToPackRunnable;
import app.shop.items.ShopItem;
import app.shop.items.ShopItemsAdapter;
import app.shop.items.SkuDetailsResponseHandler;
import app.shop.items.UnlockAllClickListener;
import app.util.EditorUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.bumptech.glide.Glide;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Utils.JNIManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ShopActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public ShopItemsAdapter itemsShopAdapter;
    public LinearLayoutManager itemsShopLayoutManager;
    public AdView adView;
    public boolean adRequested;
    public BillingClient billingClient;
    /**
     * These product ids are queried for details, matched in the purchase switch and read as
     * preference keys in refreshAds, so a new product has to be added in all three places.
     */
    public final List<String> productSkus = CollectionsKt.listOf(
            "unlock_all",
            "remove_ads",
            "unlock_fonts",
            "unlock_filters",
            "unlock_cut_out",
            "unlock_stickers",
            "unlock_collages");
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    public ArrayList<ShopItem> packItems = new ArrayList<>();
    /**
     * Caches findViewById results keyed by view id, filled lazily by findViewCached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // An OK code that comes with a null list does not enter this branch and falls through to
        // the generic error log below.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchases in any other state, such as pending ones, are skipped, so nothing is
                // unlocked or acknowledged until an update reports them as PURCHASED.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Play Billing refunds purchases that stay unacknowledged, so each new
                    // purchase is acknowledged once here; ones already acknowledged are skipped.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeListener.instance);
                    }
                    // An id outside the seven known products reaches the default case and stores
                    // nothing.
                    String productId = purchase.getSku();
                    switch (productId) {
                        case "unlock_collages":
                        case "unlock_cut_out":
                        case "unlock_fonts":
                        case "unlock_all":
                        case "unlock_stickers":
                        case "remove_ads":
                        case "unlock_filters":
                            // Remember the unlocked product under its own id
                            SharedPreferences sharedPreferences =
                                    getSharedPreferences("custom_share_preferences", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The key is the product id itself, so buying "unlock_fonts" writes
                            // unlock_fonts=true, which is one of the keys refreshAds checks.
                            editor.putBoolean(productId, true);
                            // commit writes synchronously, so the flag is already stored when
                            // refreshAds reads it after the loop.
                            editor.commit();
                            break;
                        default:
                            break;
                    }
                }
            }
            // This runs once after the whole list is processed, even when no purchase in it was in
            // the PURCHASED state.
            refreshAds();
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.e("USER CANCEL", String.valueOf(purchases));
        } else {
            // Handle any other error codes.
            Log.e("PURCHASE ERROR", String.valueOf(purchases));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        Glide.with(this).load(R.drawable.shop_image_bg).centerCrop()
                .into((ImageView) findViewCached(R.id.pack_all_image_intro));
        // The banner is built in code with the ad unit id returned by JNIManager.key2FromJNI and
        // the adaptive size from getAdSize, then added to the container.
        adView = new AdView(this);
        adView.setAdUnitId(JNIManager.key2FromJNI());
        adView.setAdSize(getAdSize());
        ((LinearLayout) findViewCached(R.id.ad_view_shop_container)).addView(adView);
        ViewGroup.LayoutParams adViewLayoutParams =
                ((LinearLayout) findViewCached(R.id.ad_view_shop_container)).getLayoutParams();
        // Setting the container height to the banner height, converted from dp by
        // EditorUtils.dpToPx, reserves the space before any ad loads. getAdSize is computed again
        // here from the same screen width, so it matches the size given to the view.
        adViewLayoutParams.height = (int) EditorUtils.dpToPx(getAdSize().getHeight(), this);
        ((LinearLayout) findViewCached(R.id.ad_view_shop_container)).setLayoutParams(adViewLayoutParams);
        // These six cards set the list order that the adapter shows. No card here is for
        // unlock_all, which is offered through the separate btn_pack_all view.
        packItems = CollectionsKt.arrayListOf(
                new ShopItem(ItemType.REMOVE_ADS, R.drawable.shop_all_bg, "REMOVE ADS", "Remove ads", "00000", false, 32),
                new ShopItem(ItemType.FONT, R.drawable.shop_all_fonts, "ALL FONTS", "500+ fonts\nRemove ads", "00000", false, 32),
                new ShopItem(ItemType.FILTER, R.drawable.shop_all_filter, "ALL FILTER", "50+ filters\nRemove ads", "00000", false, 32),
                new ShopItem(ItemType.CUT_OUT, R.drawable.shop_all_bg, "ALL BACKGROUND", "50+ backgrounds\nRemove ads", "00000", false, 32),
                new ShopItem(ItemType.STICKER, R.drawable.shop_all_texture, "ALL STICKERS", "100+ stickers\nRemove ads", "00000", false, 32),
                new ShopItem(ItemType.COLLAGE, R.drawable.shop_all_collages, "ALL COLLAGES", "30+ collages\nRemove ads", "00000", false, 32));

        itemsShopAdapter = new ShopItemsAdapter(packItems);
        ((RecyclerView) findViewCached(R.id.shop_items_recyclerView)).setAdapter(itemsShopAdapter);
        itemsShopLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) findViewCached(R.id.shop_items_recyclerView)).setLayoutManager(itemsShopLayoutManager);
        // Tapping a card is handled by ItemTypePurchaseHandler, which is given this activity.
        itemsShopAdapter.onItemClick = new ItemTypePurchaseHandler(this);
        ((ImageView) findViewCached(R.id.btn_shop_close)).setOnClickListener(view -> {
            super.finish();
            EditorUtils.animateBottomDownExit(this);
        });
        ((RelativeLayout) findViewCached(R.id.btn_pack_all)).setOnClickListener(new UnlockAllClickListener(this));
        startBillingSetup();

        // This optional extra holds the name of an ItemType constant, which is compared with
        // item.type.name() on each card.
        String packType = getIntent().getStringExtra("pack_type_key");

        if (packType != null) {
            ShopItem itemShop = null;
            for (ShopItem item : packItems) {
                if (item.type.name().equals(packType)) {
                    itemShop = item;
                    break;
                }
            }
            // An extra that matches none of the six cards throws here, which ends onCreate with
            // the exception.
            if (itemShop == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // new Handler() binds to the main looper that onCreate runs on, so the scroll to the
            // matched card runs there 200 ms later.
            new Handler().postDelayed(new ScrollToPackRunnable(this, itemShop), 200L);
        }
    }

    /**
     * Only non-null views are cached, so an id that is not found yet is looked up again on the
     * next call rather than stuck as null.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final void refreshAds() {
        SharedPreferences sharedPreferences = getSharedPreferences("custom_share_preferences", MODE_PRIVATE);
        // Any single stored product flag counts. This matches the "Remove ads" line in every card
        // description and the separate remove_ads product.
        boolean purchasedAny = sharedPreferences.getBoolean("unlock_all", false)
                || sharedPreferences.getBoolean("remove_ads", false)
                || sharedPreferences.getBoolean("unlock_fonts", false)
                || sharedPreferences.getBoolean("unlock_filters", false)
                || sharedPreferences.getBoolean("unlock_cut_out", false)
                || sharedPreferences.getBoolean("unlock_stickers", false)
                || sharedPreferences.getBoolean("unlock_collages", false);
        if (purchasedAny) {
            EditorUtils.hideView((LinearLayout) findViewCached(R.id.ad_view_shop_container));
        } else if (!adRequested) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new BannerAdListener(this));
        }
    }

    public final void startBillingSetup() {
        // A new client is built on every call, including every Retry from the error dialogs.
        // setListener(this) sends purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e("Setup Billing Done", String.valueOf(responseCode));
                    if (billingClient.isReady()) {
                        // The request gets its own copy of productSkus rather than the shared
                        // list.
                        List<String> skuList = new ArrayList<>(productSkus);
                        billingClient.queryPurchaseHistoryAsync("remove_ads", PurchaseHistoryListener.instance);

                        // Type "inapp" limits the query to one-time products. The details response
                        // goes to SkuDetailsResponseHandler, which holds this activity.
                        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                                .setSkusList(skuList)
                                .setType("inapp")
                                .build();
                        billingClient.querySkuDetailsAsync(skuDetailsParams,
                                new SkuDetailsResponseHandler(ShopActivity.this));
                    } else {
                        System.out.println("Billing Client not ready");
                    }
                } else {
                    Dialog dialog;
                    // SERVICE_UNAVAILABLE gets the no-internet dialog, and every other non-OK code
                    // gets the server dialog. Both Retry actions call startBillingSetup.
                    if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                        // Network connection down
                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            return;
                        }
                        dialog = new CustomDialog(ShopActivity.this, null, "No Internet Connection.",
                                "Retry", false, new RetryNoInternetAction(ShopActivity.this), null, false, 210);
                    } else {
                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            return;
                        }
                        dialog = new CustomDialog(ShopActivity.this, null, "Cannot Connect To Server.",
                                "Retry", false, new RetryServerAction(ShopActivity.this), null, false, 210);
                    }
                    dialog.show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged, and nothing here reconnects. toString is called on
                // this anonymous listener, not on the activity.
                Log.e("Failed", toString());
            }
        });
    }

    @Override
    public void finish() {
        // Every way of finishing the activity through this method gets the bottom-down exit
        // animation.
        super.finish();
        EditorUtils.animateBottomDownExit(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running this on every start means a purchase flag stored elsewhere takes effect when the
        // screen is shown again.
        refreshAds();
    }

    public final AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The adaptive banner needs its width in dp, which is screen pixels divided by density.
        // For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (outMetrics.widthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
