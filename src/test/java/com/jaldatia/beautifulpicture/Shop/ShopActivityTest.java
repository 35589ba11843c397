/*
 * Robolectric tests of ShopActivity against the billing classes in com.android.billingclient.api.
 * Their BillingClientImpl exposes a static owned-purchases list, an answerPurchasedForTest switch
 * and PLACEHOLDER_PRICE. Each test opens the shop through shop(), which lets billing answer first.
 * It then taps rows or the pack button and checks the prices, the unlock flags in
 * custom_share_preferences, and the visibility of the ad banner container. Rows are found by
 * matching an ItemType in the activity's packItems to its adapter position.
 */
package com.jaldatia.beautifulpicture.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingResult;
import com.jaldatia.beautifulpicture.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.shop.items.ItemType;
import app.shop.items.SkuDetailsResponseHandler;
import com.android.billingclient.api.BillingClientImpl;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs before and after every test because the owned-purchases list and the purchase switch
     * are static; without it, a purchase bought in one test would already be owned in the next.
     */
    @Before
    @After
    public void emptyStore() {
        BillingClientImpl.ownedPurchases.clear();
        BillingClientImpl.answerPurchasedForTest = false;
    }

    /**
     * After setup, 300 ms of main-looper time passes so the billing answers posted to the main
     * thread are handled before any check.
     */
    private static ShopActivity shop(String packType) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShopActivity.class);
        if (packType != null) {
            intent.putExtra("pack_type_key", packType);
        }
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shop;
    }

    /**
     * packItems indices are taken as adapter positions, and the row must be laid out for
     * findViewHolderForAdapterPosition to return its holder.
     */
    private static View row(ShopActivity shop, ItemType type) {
        RecyclerView rows = shop.findViewById(R.id.shop_items_recyclerView);
        for (int i = 0; i < shop.packItems.size(); i++) {
            if (shop.packItems.get(i).type == type) {
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(type);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE);
    }

    /** The shop shows the seven prices billing returns; buying with the unpaid store unlocks nothing. */
    @Test
    public void pricesShowAndCancelledPurchaseUnlocksNothing() {
        ShopActivity shop = shop(null);
        // Seven SKU details are expected: one for the pack-all price and one for each of the six
        // row types checked below.
        assertEquals(7, shop.skuDetailsList.size());
        assertEquals(BillingClientImpl.PLACEHOLDER_PRICE, ((TextView) shop.findViewById(R.id.pack_all_price_text)).getText().toString());
        for (ItemType type : new ItemType[]{ItemType.REMOVE_ADS, ItemType.FONT, ItemType.FILTER, ItemType.CUT_OUT, ItemType.STICKER, ItemType.COLLAGE}) {
            assertEquals(BillingClientImpl.PLACEHOLDER_PRICE, ((TextView) row(shop, type).findViewById(R.id.item_shop_text_view)).getText().toString());
        }
        // With the switch off, neither buy tap ends in a purchase, so no preference is written and
        // the banner container keeps INVISIBLE instead of going GONE.
        row(shop, ItemType.FILTER).findViewById(R.id.item_shop_price).performClick();
        shop.findViewById(R.id.btn_pack_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.ad_view_shop_container).getVisibility());
    }

    /** Billing started again (as a buy tap does before prices arrive) answers again: one entry per SKU stays. */
    @Test
    public void aSecondAnswerDoesNotRepeatTheSkus() {
        ShopActivity shop = shop(null);
        // Billing is set up a second time on the same screen, and the list must still hold seven
        // entries, so a repeated answer adds no duplicates.
        shop.startBillingSetup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shop.skuDetailsList.size());
    }

    /** A purchase (made by the test's store) is acknowledged, its flag set and the banner hidden. */
    @Test
    public void purchaseSetsItsFlagAndHidesTheBanner() {
        ShopActivity shop = shop(null);
        // The switch is set only after opening, so the startup query answers as before and just
        // the following buy comes back purchased.
        BillingClientImpl.answerPurchasedForTest = true;
        row(shop, ItemType.COLLAGE).findViewById(R.id.item_shop_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one flag is written, keyed by the SKU bought, and the store's recorded purchase
        // must be acknowledged.
        assertTrue(prefs().getBoolean("unlock_collages", false));
        assertEquals(1, prefs().getAll().size());
        assertEquals("unlock_collages", BillingClientImpl.ownedPurchases.get(0).getSku());
        assertTrue(BillingClientImpl.ownedPurchases.get(0).isAcknowledged());
        assertEquals(View.GONE, shop.findViewById(R.id.ad_view_shop_container).getVisibility());

        // The switch is still on, so the pack purchase also succeeds and sets unlock_all.
        shop.findViewById(R.id.btn_pack_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("unlock_all", false));
    }

    /** pack_type_key scrolls to that row and makes it blink; a name with no row fails as the code does. */
    @Test
    public void packTypeHighlightsItsRow() {
        ShopActivity shop = shop("COLLAGE");
        View root = shop.getWindow().getDecorView();
        // The canvas is sized to the laid-out decor view; drawing 60 frames, 16 ms apart (about
        // one second), advances the scroll and the row animation with the clock.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        assertTrue(shop.findViewById(R.id.nested_scroll_view).getScrollY() > 0);
        // Only the COLLAGE row blinks, with one 700 ms animation repeated 5 times; the REMOVE_ADS
        // row gets none.
        for (ItemType type : new ItemType[]{ItemType.REMOVE_ADS, ItemType.COLLAGE}) {
            View highlight = row(shop, type).findViewById(R.id.v_select_animated);
            List<Animation> blinks = shadowOf(highlight).getAnimations();
            if (type == ItemType.COLLAGE) {
                assertEquals(1, blinks.size());
                assertEquals(700, blinks.get(0).getDuration());
                assertEquals(5, blinks.get(0).getRepeatCount());
            } else {
                assertTrue(blinks.isEmpty());
            }
        }
        // No row carries ALL, so building the shop with it must throw NoSuchElementException;
        // reaching the next line fails the test.
        try {
            shop("ALL");
            throw new AssertionError("no row for ALL");
        } catch (NoSuchElementException expected) {
        }
    }

    /** A failed answer shows the matching dialog, whose Retry queries billing again; close slides down. */
    @Test
    public void failureDialogRetriesAndCloseFinishes() {
        ShopActivity shop = shop(null);
        // The response handler is driven directly with failure codes, and each call shows a new
        // dialog, so the latest dialog is fetched again to read its message.
        SkuDetailsResponseHandler handler = new SkuDetailsResponseHandler(shop);
        handler.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(2).build(), new ArrayList<>());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        handler.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(6).build(), new ArrayList<>());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Cannot Connect To Server.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Retry must close the dialog and replace billingClient with a new instance that is ready
        // once the looper has run.
        Object firstClient = shop.billingClient;
        dialog.findViewById(R.id.bt_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotSame(firstClient, shop.billingClient);
        assertTrue(shop.billingClient.isReady());

        shop.findViewById(R.id.btn_shop_close).performClick();
        assertTrue(shop.isFinishing());
        // Close finishes the shop with bottom_down as its exit animation.
        assertEquals(R.anim.bottom_down, shadowOf(shop).getPendingTransitionExitAnimationResourceId());
    }
}
