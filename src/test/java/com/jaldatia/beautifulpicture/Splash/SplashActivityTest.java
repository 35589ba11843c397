/*
 * Robolectric tests of SplashActivity: launch timing, and restoring owned purchases. Each test
 * empties the static owned-purchases list on BillingClientImpl. It seeds that list where needed
 * and drives the main looper. Then it reads the intent the splash started and the unlock flags in
 * custom_share_preferences. Timing is pinned by elapsedMillis, the time the activity reports
 * between the start of setup and billing's answer.
 */
package com.jaldatia.beautifulpicture.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.Purchase;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import com.android.billingclient.api.BillingClientImpl;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The list and switch are static, so they are reset before each test; otherwise purchases
     * seeded in one test would be owned in the next.
     */
    @Before
    public void emptyStore() {
        BillingClientImpl.ownedPurchases.clear();
        BillingClientImpl.answerPurchasedForTest = false;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds a Purchase from JSON holding the product id, token, purchaseState 0 and the
     * acknowledged flag.
     */
    private static Purchase purchase(String sku, String token, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":" + acknowledged + "}", "");
    }

    /** Launch, ads and billing set up, then home opens no sooner than 1200 ms after setup began. */
    @Test
    public void splashOpensHomeAfterItsFloor() {
        // created only, so that little real time passes between setup starting and billing answering
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Runs the tasks already posted, billing's answer among them, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = splash.findViewById(R.id.app_name_text_view);
        assertEquals(context.getString(R.string.app_name), name.getText().toString());
        assertNotNull(name.getTypeface());

        // the wait is what is left of 1200 ms since setup began
        long delay = 1200 - splash.elapsedMillis;
        assertTrue(delay > 0);
        // Idling one millisecond short of the delay must start nothing, and the last millisecond
        // must start home. For example, elapsedMillis 150 gives a delay of 1050, so 1049 ms pass
        // with no intent and the 1050th starts it.
        ShadowLooper.idleMainLooper(delay - 1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened with no extras.
        assertNull(home.getExtras());
        // nothing is owned, so nothing is unlocked
        assertTrue(prefs().getAll().isEmpty());
    }

    /** Leaving before billing has answered, then coming back: home still opens, and only then. */
    @Test
    public void leavingBeforeSetupEndsThenComingBackStillOpensHome() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
        SplashActivity splash = controller.get();
        // Stopping right after start means the activity is not started when billing answers; 2000
        // ms, well past the 1200 ms floor, must still open nothing.
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After restart, 1200 ms is enough for home to open, and only one intent is started, not
        // one per start.
        controller.restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Owned, acknowledged purchases restore their flags; unacknowledged ones are acknowledged only. */
    @Test
    public void ownedPurchasesAreRestored() throws Exception {
        // The list holds two acknowledged known SKUs, one unacknowledged known SKU, and an
        // acknowledged product the app does not know.
        BillingClientImpl.ownedPurchases.add(purchase("unlock_collages", "t1", true));
        BillingClientImpl.ownedPurchases.add(purchase("remove_ads", "t2", true));
        BillingClientImpl.ownedPurchases.add(purchase("unlock_fonts", "t3", false));
        BillingClientImpl.ownedPurchases.add(purchase("some_other_product", "t4", true));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));

        assertTrue(prefs().getBoolean("unlock_collages", false));
        assertTrue(prefs().getBoolean("remove_ads", false));
        // The unacknowledged purchase writes no flag, and the unknown product is ignored.
        assertFalse(prefs().contains("unlock_fonts"));
        assertFalse(prefs().contains("some_other_product"));
        // Index 2 is the unlock_fonts purchase, which the splash acknowledged in the store's list.
        assertTrue(BillingClientImpl.ownedPurchases.get(2).isAcknowledged());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
