/*
 * Robolectric tests for the after-save screen. Each test writes a small red JPEG into the app's
 * files directory, launches AfterSaveActivity with that path, and waits until the picture is on
 * screen. It then clicks the share, home, shop and close buttons. Results are read from the
 * intents the activity starts, the pending transition it records, the latest toast, and whether it
 * is finishing.
 */
package com.jaldatia.beautifulpicture.ShareAfterSave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AfterSaveActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Builds the screen on a real 40x30 red JPEG, then polls up to 200 times, 10 ms apart (about
     * two seconds), running main-looper tasks until the ImageView has a drawable, because the
     * picture is not yet set when setup returns.
     */
    private AfterSaveActivity open() throws Exception {
        File photo = new File(app.getFilesDir(), "saved.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The activity gets the file's absolute path in the PHOTO extra, not a Uri.
        Intent intent = new Intent(app, AfterSaveActivity.class).putExtra("PHOTO", photo.getAbsolutePath());
        ActivityController<AfterSaveActivity> controller = Robolectric.buildActivity(AfterSaveActivity.class, intent).setup();
        ImageView image = controller.get().findViewById(R.id.after_save_image);
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return controller.get();
    }

    /** The saved image shows, and Gmail gets it in an ACTION_SEND; a missing app is reported. */
    @Test
    public void showsTheImageAndSharesIt() throws Exception {
        AfterSaveActivity screen = open();
        assertNotNull(((ImageView) screen.findViewById(R.id.after_save_image)).getDrawable());

        screen.findViewById(R.id.btn_share_gmail).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.google.android.gm", send.getPackage());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share carries a content Uri under the app's FileProvider authority rather than the
        // raw file path, and the read-grant flag lets the receiving app open it.
        assertEquals("content://com.jaldatia.beautifulpicture.fileprovider/files/saved.jpg", image.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // share_line button reports that as the not-installed toast; it is switched on only after
        // the first share, so that intent is not refused.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.btn_share_line).performClick();
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
    }

    /** Home starts a fresh task, shop opens with its animation, close finishes. */
    @Test
    public void homeShopAndClose() throws Exception {
        AfterSaveActivity screen = open();
        screen.findViewById(R.id.btn_after_save_home).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only the two task flags are masked out, so other flags on the intent leave the check
        // intact.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        screen.findViewById(R.id.btn_after_save_shop).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The shop's bottom_up enter animation is read from the pending transition recorded when
        // it was started.
        assertEquals(R.anim.bottom_up, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        screen.findViewById(R.id.btn_after_save_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
