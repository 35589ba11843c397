/*
 * Robolectric tests of the background-cutting screen; every test starts from the same prepared
 * cut-out file and a fully loaded activity. setUp writes that file into the cache, open builds the
 * activity and waits for both images, and tapItem and settle drive list taps and let the paused
 * main looper run. The tests then read views by id, the activity's public fields, started intents
 * and the latest dialog. They cover the thumbnails, premium gating, the colour panel, a gallery
 * pick, saving behind the storage permission, and the quit prompt.
 */
package com.jaldatia.beautifulpicture.CustomCuting;

import static com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivityTest.confirmDialog;
import static com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivityTest.cutOut;
import static com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivityTest.frame;
import static com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;
import top.defaults.colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCuttingActivityTest {
    /**
     * Gives each test a fresh folder that is removed afterwards; only the gallery test writes into
     * it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The application context, used for the cache folder, the shared preferences and the
     * permission shadow.
     */
    private Application app;

    /**
     * Runs before every test, so each one starts with the same cut-out in the cache.
     */
    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // the cut-out the editor left: green, with a transparent hole
        Bitmap cut = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.GREEN);
        // The loop clears x 50 to 149 and y 50 to 99, a 100 × 50 block in the 200 × 150 image. Its
        // centre, (100, 75), is the pixel the first test reads.
        for (int y = 50; y < 100; y++) {
            for (int x = 50; x < 150; x++) {
                cut.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        // Written as PNG, which keeps the alpha channel, under the cache name cutting_bm.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cutting_bm"))) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds and fully sets up the activity, then waits until both the cut-out and the background
     * drawable are present, because the tests read them straight away.
     */
    private BackgroundCuttingActivity open() throws InterruptedException {
        BackgroundCuttingActivity activity = Robolectric.buildActivity(BackgroundCuttingActivity.class).setup().get();
        BgCuttingPhotoView photoView = activity.findViewById(R.id.bg_photo_cutting_view);
        waitFor(activity, () -> cutOut(photoView) != null
                && photoView.getSource().getDrawable() != null);
        return activity;
    }

    /**
     * Advances the main looper's virtual clock by 600 ms so that posted and delayed tasks due by
     * then run, then calls frame.
     */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        frame(activity);
    }

    /**
     * Scrolls to the position before the frame so its holder is part of the laid-out list.
     * findViewHolderForAdapterPosition returns null for an item that is not laid out, and the
     * click would then fail.
     */
    private static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        frame(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(activity);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void opensWithTheCutOutOverTheFirstBackground() throws Exception {
        BackgroundCuttingActivity activity = open();
        BgCuttingPhotoView photoView = activity.findViewById(R.id.bg_photo_cutting_view);
        // The shown bitmap keeps the file's 200 px width, and the hole's centre is still fully
        // transparent.
        Bitmap shown = ((BitmapDrawable) cutOut(photoView).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(100, 75)));
        // the first background (bg_cutting/b01.png) fills the shown area, fitted to bg_view
        Bitmap background = ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap();
        assertEquals(Color.parseColor("#8D6E63"), background.getPixel(5, 5));
        // Seventeen thumbnails, positions 0 to 16; the tests below tap positions 0, 3, 4, 5, 6 and
        // 15.
        assertEquals(17, ((RecyclerView) activity.findViewById(R.id.thumb_recyclerView)).getAdapter().getItemCount());
        // No thumbnail has been tapped yet, so the premium banner is not shown.
        assertTrue(visibility(activity, R.id.premium_view) != View.VISIBLE);
        // the banner was asked for; no ad came, so its container stays hidden
        assertTrue(activity.adView.getAdListener() instanceof app.cutting.BgCuttingAdListener);
        assertEquals(View.GONE, visibility(activity, R.id.ad_view_bg_cutting_container));
    }

    @Test
    public void thumbnailRules() throws Exception {
        BackgroundCuttingActivity activity = open();
        // Position 0 is not a background: it opens a dialog with a fixed in-development message,
        // which is dismissed before the test goes on.
        tapItem(activity, R.id.thumb_recyclerView, 0);
        assertEquals("This feature still in development. Please wait til next version.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Position 4 counts as free and position 5 as premium.
        tapItem(activity, R.id.thumb_recyclerView, 4);
        assertTrue(visibility(activity, R.id.premium_view) != View.VISIBLE);
        tapItem(activity, R.id.thumb_recyclerView, 5);
        assertEquals(View.VISIBLE, visibility(activity, R.id.premium_view));
        assertEquals("Get All Backgrounds", ((TextView) activity.findViewById(R.id.premium_text_View)).getText().toString());
        assertTrue(visibility(activity, R.id.frame_image_view) != View.VISIBLE);
        // Position 15 also brings up the frame image, and the test polls until its drawable is
        // set.
        tapItem(activity, R.id.thumb_recyclerView, 15);
        assertEquals(View.VISIBLE, visibility(activity, R.id.frame_image_view));
        ImageView frameView = activity.findViewById(R.id.frame_image_view);
        waitFor(activity, () -> frameView.getDrawable() != null);

        // saving while the premium banner shows opens the shop on the cut-out pack
        activity.findViewById(R.id.btn_save).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("CUT_OUT", shop.getStringExtra("pack_type_key"));
    }

    @Test
    public void anUnlockFlagHidesThePremiumBanner() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        app.getSharedPreferences("custom_share_preferences", 0).edit().putBoolean("unlock_cut_out", true).commit();
        BackgroundCuttingActivity activity = open();
        tapItem(activity, R.id.thumb_recyclerView, 6);
        assertTrue(visibility(activity, R.id.premium_view) != View.VISIBLE);
        // With the flag set, no listener is attached to the banner view, unlike the first test,
        // where it is a BgCuttingAdListener.
        assertNull(activity.adView.getAdListener());
        assertEquals(View.GONE, visibility(activity, R.id.ad_view_bg_cutting_container));
    }

    @Test
    public void customColourPanelConfirmsOrRestoresTheBackground() throws Exception {
        BackgroundCuttingActivity activity = open();
        BgCuttingPhotoView photoView = activity.findViewById(R.id.bg_photo_cutting_view);
        ImageView frameView = activity.findViewById(R.id.frame_image_view);
        // a framed background, then a plain one: the frame goes away
        tapItem(activity, R.id.thumb_recyclerView, 15);
        waitFor(activity, () -> frameView.getDrawable() != null);
        tapItem(activity, R.id.thumb_recyclerView, 3);
        // Opens the colour panel; settle lets its list lay out before the first tap.
        activity.findViewById(R.id.btn_color_cutting).performClick();
        settle(activity);

        // custom colour, closed without confirming: the background and no stale frame come back
        tapItem(activity, R.id.color_recyclerView, 0);
        // color_picker_bg is the panel whose visibility is checked, while colorPicker_bg is the
        // ColorPickerView.
        assertEquals(View.VISIBLE, visibility(activity, R.id.color_picker_bg));
        assertEquals(View.INVISIBLE, photoView.getSource().getVisibility());
        activity.findViewById(R.id.btn_close_color_bg).performClick();
        settle(activity);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.color_picker_bg));
        assertEquals(View.VISIBLE, photoView.getSource().getVisibility());
        assertNull(frameView.getDrawable());

        // custom colour, confirmed: the photo view takes the picker's colour
        tapItem(activity, R.id.color_recyclerView, 0);
        ColorPickerView picker = activity.findViewById(R.id.colorPicker_bg);
        // Sets the picker's colour directly rather than by a drag, so the done button has a known
        // value to hand over.
        picker.setInitialColor(Color.MAGENTA);
        activity.findViewById(R.id.btn_done_color_bg).performClick();
        settle(activity);
        assertEquals(Color.MAGENTA, activity.selectedColor);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.color_picker_bg));
        // The background is checked after the panel closes; by then the photo view's background is
        // a ColorDrawable of the picked colour.
        activity.findViewById(R.id.btn_close_color_bg).performClick();
        settle(activity);
        assertEquals(Color.MAGENTA, ((ColorDrawable) photoView.getBackground()).getColor());
    }

    @Test
    public void aBackgroundFromTheGallery() throws Exception {
        BackgroundCuttingActivity activity = open();
        activity.findViewById(R.id.btn_gallery_cutting).performClick();
        // The gallery is started for a result, so the test reads it from the for-result queue and
        // later replies to the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GalleryListImageActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("SelectBgCutting", request.intent.getStringExtra("screenTypeKey"));
        assertEquals(105, request.requestCode);

        // A 120 × 90 all-yellow image: yellow at (2, 2) tells the picked background apart from the
        // bundled one.
        Bitmap picked = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.YELLOW);
        File file = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replies to the earlier request with RESULT_OK and the file's URI as the intent data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        BgCuttingPhotoView photoView = activity.findViewById(R.id.bg_photo_cutting_view);
        waitFor(activity, () -> ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap().getPixel(2, 2) == Color.YELLOW);
        Bitmap shown = ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap();
        // The background may be rescaled, but its ratio must stay at 120 / 90 ≈ 1.333 within 0.02.
        // For example, a 400 × 300 or a 401 × 300 bitmap would both pass.
        assertEquals(120f / 90f, (float) shown.getWidth() / shown.getHeight(), 0.02f);
        assertTrue(visibility(activity, R.id.premium_view) != View.VISIBLE);
    }

    @Test
    public void saveAsksForStorageFirst() throws Exception {
        BackgroundCuttingActivity activity = open();
        activity.findViewById(R.id.btn_save).performClick();
        frame(activity);
        // Request code 70 is the one passed back to onRequestPermissionsResult below.
        assertEquals(70, shadowOf(activity).getLastRequestedPermission().requestCode);
        // the only screen started is the system's permission request
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Robolectric does not answer the request itself, so the test grants the permission on the
        // shadow and calls the callback with 0, which is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(70, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        // peek leaves the intent queued so the next line can take it.
        waitFor(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent after = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaveActivity.class.getName(), after.getComponent().getClassName());
        // The PHOTO extra is the saved file's path, and that file must be non-empty.
        assertTrue(new File(after.getStringExtra("PHOTO")).length() > 0);
    }

    @Test
    public void quitAsksFirst() throws Exception {
        BackgroundCuttingActivity activity = open();
        // The system back and btn_back both raise a prompt; this first step only checks that back
        // alone does not finish the activity.
        activity.onBackPressed();
        frame(activity);
        assertTrue(!activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.btn_back).performClick();
        frame(activity);
        assertEquals("Are you sure?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // confirmDialog is given the expected message; once it returns, the activity is finishing.
        confirmDialog(activity, "Your current project will be lost");
        assertTrue(activity.isFinishing());
    }
}
