/*
 * Robolectric checks of behaviour shared across screens, each run on a fully set-up MainActivity.
 * They cover the throttled click on the shop tab, CustomDialog's visibility and dismissal rules,
 * and what closing an interstitial does to the application flag and the next screen. Started
 * screens are read from the activity's shadow queue; getNextStartedActivity removes each intent it
 * returns, so every read consumes one entry.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.home.navigation.HomeAction;

/** The rules every screen rests on: the throttled click, the one CustomDialog, the interstitial flag and hook. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void throttledClickIgnoresASecondClickWithinTheDelay() {
        // try-with-resources closes the controller when the block exits, ending the activity's
        // lifecycle before the next test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity home = controller.get();
            View shop = home.findViewById(R.id.bottom_bar_shop);
            shop.performClick();
            shop.performClick();
            assertEquals(ShopActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // A null here shows the second click started nothing, because the first intent was
            // already consumed by the line above.
            assertNull(shadowOf(home).getNextStartedActivity());
            // Moves the paused main looper's clock 1000 ms ahead, which the test treats as past
            // the throttle delay, so the third click is accepted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            shop.performClick();
            assertNotNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void dialogHidesABlankTitleAndTheNegativeButtonUnlessAskedAndDismissesAfterThePositiveAction() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // One-element arrays let the lambdas flip a flag, since Java lambdas can capture only
            // effectively final locals.
            boolean[] ran = new boolean[1];
            // The lambda returns kotlin.Unit.INSTANCE because a Kotlin () -> Unit parameter is a
            // Function0<Unit> to Java. A title of two spaces counts as blank, and mask 0 leaves
            // the negative button hidden.
            CustomDialog plain = new CustomDialog(controller.get(), "  ", "Message", "Yes", false,
                    () -> { ran[0] = true; return kotlin.Unit.INSTANCE; }, null, false, 0);
            plain.show();
            assertEquals(View.GONE, plain.findViewById(R.id.tv_title).getVisibility());
            assertEquals(View.GONE, plain.findViewById(R.id.bt_no).getVisibility());
            plain.findViewById(R.id.bt_yes).performClick();
            assertTrue(ran[0]);
            assertFalse(plain.isShowing());

            // mask bit 16 asks for the negative button; a real title shows
            CustomDialog asking = new CustomDialog(controller.get(), "Title", "Message", "Yes", false, null, null, false, 16);
            asking.show();
            assertEquals(View.VISIBLE, asking.findViewById(R.id.tv_title).getVisibility());
            assertEquals(View.VISIBLE, asking.findViewById(R.id.bt_no).getVisibility());
            // With no negative action given, bt_no still dismisses the dialog.
            asking.findViewById(R.id.bt_no).performClick();
            assertFalse(asking.isShowing());

            // the caller's negative action runs on the negative button
            boolean[] declined = new boolean[1];
            // Unlike the first two dialogs, this one passes true as the fifth argument. Only the
            // click reaching the negative lambda is checked, not the button's visibility.
            CustomDialog declining = new CustomDialog(controller.get(), null, "Message", "Yes", true, null,
                    () -> { declined[0] = true; return kotlin.Unit.INSTANCE; }, false, 0);
            declining.show();
            declining.findViewById(R.id.bt_no).performClick();
            assertTrue(declined[0]);
        }
    }

    @Test
    public void closingAnInterstitialTurnsFurtherInterstitialsOffAndContinuesToTheGallery() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity home = controller.get();
            CustomApplication application = (CustomApplication) home.getApplication();
            assertTrue(application.adsEnabled);
            // Set before the close: with EditImage, the expected next screen is the gallery
            // picker.
            home.screenType = HomeAction.EditImage;
            // Invokes the registered listener's onAdClosed directly, standing in for the user
            // closing an interstitial.
            home.interstitialAd.getAdListener().onAdClosed();
            assertFalse(application.adsEnabled);
            assertEquals(View.VISIBLE, home.findViewById(R.id.v_loading_home).getVisibility());
            assertEquals(GalleryListImageActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
