/*
 * Drives the collage editor end to end under Robolectric on a fixed 400 by 800 dp mdpi screen.
 * Tests enter the editor from home or from the frame select screen, pick frames, fill pieces from
 * a gallery result or the camera, and use the piece menu, border, background, ratio and save
 * controls. Shared static helpers advance the main looper and poll until background loading has
 * landed. Other helpers tap a piece at its centre or click RecyclerView items by adapter position.
 * Photos are two-coloured PNGs, so pixels in the saved JPEG can be traced back to a piece, a flip
 * or the background.
 */
package com.jaldatia.beautifulpicture.PhotoCollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.android.billingclient.api.BillingClientImpl;
import editor.collage.adapter.ColorAdapter;

/**
 * The fixed screen qualifier keeps view sizes the same on every run, and with them the piece
 * rectangles and the pixel positions the tests compute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class CollagePhotoEditActivityTest {
    /**
     * Used for the cache directory the photos are written to, for the preferences the purchase
     * writes, and for granting permissions.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Runs after every test: the purchase answer and the owned purchases are static on
     * BillingClientImpl. Without clearing them, the test that buys the collages would leave every
     * later test unlocked.
     */
    @After
    public void unpaid() {
        BillingClientImpl.answerPurchasedForTest = false;
        BillingClientImpl.ownedPurchases.clear();
    }

    /**
     * Advances the paused main looper by 100 ms of virtual time, running every message and delayed
     * post that falls due, such as popups being shown and RecyclerView layout.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper and the background loaders (assets, Glide) run until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // At most 1000 rounds, each giving 100 ms of looper time and 10 ms of real time to
        // background threads. A condition that never holds therefore fails after 1000 rounds
        // instead of hanging the run.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so an interrupt is rethrown as a test
                // failure.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout reports the given description.
        assertTrue(what, condition.getAsBoolean());
    }

    static void tap(View view, float x, float y) {
        // Both events share the same down time, as one gesture must. The up is stamped 30 ms
        // later, so the gesture is far shorter than a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the view's touch handling and any popup it posts run before the caller asserts.
        idle();
    }

    static void tapPiece(CollagePhotoEditActivity activity, int area) {
        // The area centre is in the PuzzleView's own coordinates, which is what dispatchTouchEvent
        // on that view expects. Aiming at the centre keeps the tap clear of edges shared with
        // neighbouring pieces.
        PointF centre = activity.puzzleLayout.getArea(area).getCenterPoint();
        tap(activity.findViewById(R.id.puzzle), centre.x, centre.y);
    }

    static void clickItem(CollagePhotoEditActivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // Scrolling comes first because findViewHolderForAdapterPosition only returns holders that
        // are laid out; an off-screen position would give null.
        recycler.scrollToPosition(position);
        idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A photo file: left half one colour, right half another. */
    String photo(String name, int left, int right) throws Exception {
        // 120 by 120 pixels: columns 0 to 59 take the left colour and 60 to 119 the right. A
        // horizontal flip then shows up as swapped halves in the saved collage.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 60; x++) {
                bitmap.setPixel(x, y, left);
            }
        }
        // Saved as a lossless PNG in the cache directory under the given name; reusing a name
        // overwrites the earlier file.
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static ActivityController<CollagePhotoEditActivity> open(Intent intent) {
        ActivityController<CollagePhotoEditActivity> controller = Robolectric.buildActivity(CollagePhotoEditActivity.class, intent).setup();
        CollagePhotoEditActivity activity = controller.get();
        // The editor loads its frame list in the background. 22 entries in both frameItems and the
        // adapter mean the frame strip is ready to be clicked.
        waitFor("frames listed", () -> activity.frameItems.size() == 22
                && ((RecyclerView) activity.findViewById(R.id.collage_frame_recycler_view)).getAdapter().getItemCount() == 22);
        return controller;
    }

    static void pickFrame(CollagePhotoEditActivity activity, int position) {
        // Opens the frame tab before clicking, so the frame list is the one on screen.
        activity.findViewById(R.id.btn_collage_frame).performClick();
        idle();
        clickItem(activity, R.id.collage_frame_recycler_view, position);
    }

    /** Taps the empty piece, opens the gallery from its menu and returns the given paths to the screen. */
    void addPhotos(CollagePhotoEditActivity activity, int maxCount, String... paths) {
        // Piece 0 must be empty here, so the tap opens the all-images popup with gallery and
        // camera rather than the single-image menu that a filled piece gets.
        tapPiece(activity, 0);
        assertTrue(activity.allImagesPopup.isShowing());
        activity.allImagesPopup.getContentView().findViewById(R.id.btn_gallery).performClick();
        // The gallery must be started for a result in Collage mode, with maxCount as the caller
        // expects: 3 for the three-piece frame and 2 for the default one.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryListImageActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Collage", gallery.getStringExtra("screenTypeKey"));
        assertEquals(maxCount, gallery.getIntExtra("maxCount", -1));
        // Hands the chosen paths back under collagePaths, the key the gallery screen's Collage
        // mode returns.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("collagePaths", new ArrayList<>(Arrays.asList(paths))));
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        // Empty pieces hold a different drawable, so counting BitmapDrawables tells when every
        // returned path has been decoded into a piece.
        waitFor("photos in the pieces", () -> {
            int loaded = 0;
            for (PuzzlePiece piece : puzzle.getPuzzlePieces()) {
                loaded += piece.drawable instanceof BitmapDrawable ? 1 : 0;
            }
            return loaded == paths.length;
        });
    }

    /**
     * Each channel may differ by at most 39. JPEG compression and scaling shift colours slightly,
     * so exact equality would fail.
     */
    static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 40 && Math.abs(Color.green(actual) - Color.green(expected)) < 40
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 40;
    }

    /** Home → collage, a 3-piece frame, three photos, border, red background, 4:5, a flipped piece, save. */
    @Test
    public void collageFromHomeIsSavedAsJpeg() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.collage_icon_view).performClick();
        // Home's collage tile must start the editor; the intent it used is replayed to build the
        // editor under test.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CollagePhotoEditActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CollagePhotoEditActivity> controller = open(started);
        CollagePhotoEditActivity activity = controller.get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        // With no frame chosen, the editor starts on a two-piece layout.
        assertEquals(2, puzzle.getPuzzlePieces().size());

        // Frame 16 has three pieces and is premium. That shows the premium marker and later routes
        // saving through the shop.
        pickFrame(activity, 16);
        assertEquals(3, activity.puzzleLayout.getAreaCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_view).getVisibility());
        // Photo one is green on the left and blue on the right, so the later flip can be detected.
        // The other two are single-coloured so their pieces can be identified.
        addPhotos(activity, 3, photo("one", Color.GREEN, Color.BLUE), photo("two", Color.YELLOW, Color.YELLOW),
                photo("three", Color.CYAN, Color.CYAN));

        // Padding 20 and corner 40 are set on the border tab. The pixel checks below rely on the
        // padding leaving background at x=8, and on the corner rounding far enough that (23, 23)
        // is background.
        activity.findViewById(R.id.btn_collage_border).performClick();
        idle();
        ((SeekBar) activity.findViewById(R.id.collage_padding_seek_bar)).setProgress(20);
        ((SeekBar) activity.findViewById(R.id.collage_corner_seek_bar)).setProgress(40);
        activity.findViewById(R.id.btn_collage_background).performClick();
        idle();
        // Position 19 of the background list. The saved image is later expected to show the colour
        // parsed near the end of this test, and the adapter must mark 19 as selected.
        clickItem(activity, R.id.collage_bg_color_recycler_view, 19);
        assertEquals(19, ((ColorAdapter) ((RecyclerView) activity.findViewById(R.id.collage_bg_color_recycler_view)).getAdapter()).selectedIndex);
        activity.findViewById(R.id.btn_collage_ratio).performClick();
        idle();
        // Ratio item 3 is 4:5, asserted on the PuzzleView's measured size; the saved bitmap later
        // takes this same size.
        clickItem(activity, R.id.collage_ratio_recycler_view, 3);
        assertEquals(4f / 5f, puzzle.getWidth() / (float) puzzle.getHeight(), 0.01f);

        // Piece 0 is filled now, so the tap opens the single-image menu; its flip mirrors photo
        // one horizontally.
        tapPiece(activity, 0);
        assertTrue(activity.singleImagePopup.isShowing());
        activity.singleImagePopup.getContentView().findViewById(R.id.btn_flip).performClick();
        idle();

        // a premium frame: save goes to the shop first, where the user buys the collages
        activity.findViewById(R.id.btn_collage_save).performClick();
        // No AfterSaveActivity is started on this save. The shop intent is replayed below to build
        // the shop screen.
        Intent shopIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shopIntent.getComponent().getClassName());
        assertEquals("COLLAGE", shopIntent.getStringExtra("pack_type_key"));
        // Set before the shop is created, so the billing flow answers the purchase as made.
        BillingClientImpl.answerPurchasedForTest = true;
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        // Price rows only appear once the SKU details have arrived from the billing client.
        waitFor("prices", () -> !shop.skuDetailsList.isEmpty());
        RecyclerView items = shop.findViewById(R.id.shop_items_recyclerView);
        // The price button at position 5 of the shop list is the one this flow taps; the unlock
        // flag polled below is what proves it bought the collages.
        items.scrollToPosition(5);
        idle();
        items.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.item_shop_price).performClick();
        SharedPreferencesCheck prefs = new SharedPreferencesCheck(app);
        // The purchase is recorded in shared preferences as unlock_collages. Polling it avoids
        // depending on how long the billing callbacks take.
        waitFor("collages bought", prefs::collagesUnlocked);
        // Cycles the editor through the lifecycle it would see when coming back from the shop, so
        // it resumes with the purchase in place.
        controller.pause().stop().restart().resume();
        idle();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btn_collage_save).performClick();
        idle();
        // With the collages unlocked, the same button now saves and opens the after-save screen,
        // passing the file path as PHOTO.
        Intent after = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaveActivity.class.getName(), after.getComponent().getClassName());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(after.getStringExtra("PHOTO"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertTrue(after.getStringExtra("PHOTO").endsWith(".jpg"));
        // The export has exactly the view's size, which is what lets the checks below sample at
        // fractions of the view.
        assertEquals(puzzle.getWidth(), saved.getWidth());
        assertEquals(puzzle.getHeight(), saved.getHeight());
        int w = saved.getWidth();
        int h = saved.getHeight();
        int red = Color.parseColor("#CD212A");
        // Frame 16 stacks three horizontal strips. x=8 lies in the left padding. The middle of the
        // width at h/3 lies on the gap between the top and middle strips. (23, 23) is cut away by
        // the rounded corner. At h/6 the top strip holds photo one, whose left quarter is blue and
        // right quarter green only because it was flipped. h/2 and 5h/6 fall in the second and
        // third strips.
        assertTrue("padding shows the background", near(saved.getPixel(8, h / 2), red));
        assertTrue("gap between pieces", near(saved.getPixel(w / 2, h / 3), red));
        assertTrue("rounded corner", near(saved.getPixel(23, 23), red));
        assertTrue("flipped: blue left", near(saved.getPixel(w / 4, h / 6), Color.BLUE));
        assertTrue("flipped: green right", near(saved.getPixel(3 * w / 4, h / 6), Color.GREEN));
        assertTrue("second photo", near(saved.getPixel(w / 2, h / 2), Color.YELLOW));
        assertTrue("third photo", near(saved.getPixel(w / 2, 5 * h / 6), Color.CYAN));
    }

    /**
     * Reads the flag the shop writes, from custom_share_preferences with a default of false, so
     * the check can be handed to waitFor as a method reference.
     */
    static final class SharedPreferencesCheck {
        private final Context context;

        SharedPreferencesCheck(Context context) {
            this.context = context;
        }

        boolean collagesUnlocked() {
            return context.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE).getBoolean("unlock_collages", false);
        }
    }

    /** The select screen lists the frames; a tap opens the editor with that frame. */
    @Test
    public void selectScreenOpensTheChosenFrame() {
        CollagePhotoSelectActivity select = Robolectric.buildActivity(CollagePhotoSelectActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.recyclerViewCollage);
        // The select screen decodes the frame thumbnails asynchronously; 22 items means all of
        // them are in.
        waitFor("frames decoded", () -> grid.getAdapter().getItemCount() == 22);
        grid.scrollToPosition(5);
        idle();
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The tapped frame's position, 5, travels as the COLLAGE extra, and the editor is started
        // for a result.
        Intent edit = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(CollagePhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(5, edit.getIntExtra("COLLAGE", -1));
        // Replaying the intent shows the editor honours the extra: frame 5 has two pieces on one
        // row, with a gap between them.
        CollagePhotoEditActivity activity = open(edit).get();
        RectF first = activity.puzzleLayout.getArea(0).getAreaRect();
        RectF second = activity.puzzleLayout.getArea(1).getAreaRect();
        assertEquals(2, activity.puzzleLayout.getAreaCount());
        assertEquals(first.top, second.top, 0.5f);
        assertTrue(first.right < second.left);
        select.findViewById(R.id.collage_back_btn).performClick();
        // Back simply finishes the select screen.
        assertTrue(select.isFinishing());
    }

    /** The piece menu: replace one photo through the gallery, rotate it, remove it. */
    @Test
    public void pieceMenuReplacesRotatesAndRemoves() throws Exception {
        CollagePhotoEditActivity activity = open(new Intent(app, CollagePhotoEditActivity.class)).get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        String first = photo("a", Color.GREEN, Color.GREEN);
        addPhotos(activity, 2, first, photo("b", Color.BLUE, Color.BLUE));

        // Piece 1 now holds photo b, so tapping it opens the single-image menu, and tapping the
        // same piece again closes it.
        tapPiece(activity, 1);
        assertTrue(activity.singleImagePopup.isShowing());
        tapPiece(activity, 1);
        assertFalse("a second tap closes the menu", activity.singleImagePopup.isShowing());
        tapPiece(activity, 1);
        // Replace asks the gallery for exactly one photo and puts it in the tapped piece only.
        activity.singleImagePopup.getContentView().findViewById(R.id.btn_replace).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, gallery.getIntExtra("maxCount", -1));
        String replacement = photo("c", Color.MAGENTA, Color.MAGENTA);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("collagePaths", new ArrayList<>(Arrays.asList(replacement))));
        waitFor("replaced", () -> replacement.equals(puzzle.getPuzzlePieces().get(1).path));
        // selectedPaths keeps piece order: a stays first and the replacement takes the second
        // slot.
        assertEquals(Arrays.asList(first, replacement), activity.selectedPaths);

        tapPiece(activity, 1);
        // Rotate turns the photo by 90 degrees; only the magnitude is checked. The photo must
        // still cover its piece, and no piece stays in hand afterwards.
        activity.singleImagePopup.getContentView().findViewById(R.id.btn_rotate).performClick();
        PuzzlePiece rotated = puzzle.getPuzzlePieces().get(1);
        assertEquals(90f, Math.abs(rotated.getMatrixAngle()), 0.5f);
        assertTrue("rotated photo still covers its piece", rotated.isFilledArea());
        assertNull(puzzle.getHandlingPiece());

        tapPiece(activity, 0);
        // Removing piece 0 drops a from selectedPaths. The piece keeps its place in the layout and
        // falls back to the empty-piece drawable, with the path the test expects, 1.
        activity.singleImagePopup.getContentView().findViewById(R.id.btn_remove).performClick();
        assertEquals(Arrays.asList(replacement), activity.selectedPaths);
        assertEquals("1", puzzle.getPuzzlePieces().get(0).path);
        assertTrue(puzzle.getPuzzlePieces().get(0).drawable.toString().contains("LayerDrawable"));
    }

    /** Camera: both permissions needed; the captured photo fills the tapped piece. */
    @Test
    public void cameraPhotoFillsThePiece() throws Exception {
        CollagePhotoEditActivity activity = open(new Intent(app, CollagePhotoEditActivity.class)).get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        // Piece 1 is empty, so the tap opens the all-images popup with the camera button.
        tapPiece(activity, 1);
        activity.allImagesPopup.getContentView().findViewById(R.id.btn_camera).performClick();
        // Without granted permissions, the camera button requests them instead of starting the
        // camera.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // Request code 1000 with one grant and one denial: a single denial is enough for the
        // Permission denied toast.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{0, -1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // Once both permissions are granted, the same button starts ACTION_IMAGE_CAPTURE for a
        // result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapPiece(activity, 1);
        activity.allImagesPopup.getContentView().findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo into the file of the media store row it was given
        String file;
        // EXTRA_OUTPUT is a content Uri from the editor; its DATA column gives the file path the
        // photo has to be written to.
        try (Cursor row = app.getContentResolver().query(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = row.getString(0);
        }
        // The directory may not exist in the test file system, so it is created before writing.
        new File(file).getParentFile().mkdirs();
        // Writes an 80 by 60 blue JPEG into that file, as the camera app would.
        Bitmap shot = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns no data intent, so the editor has to read back the file it named.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("camera photo in piece 1", () -> puzzle.getPuzzlePieces().get(1).drawable instanceof BitmapDrawable);
        // The captured file becomes the only selected path and the path of the tapped piece.
        assertEquals(Arrays.asList(file), activity.selectedPaths);
        assertEquals(file, puzzle.getPuzzlePieces().get(1).path);
    }

    /** Another frame re-lays the photos; free and premium frames; back asks before leaving. */
    @Test
    public void frameChangeKeepsPhotosAndBackAsks() throws Exception {
        CollagePhotoEditActivity activity = open(new Intent(app, CollagePhotoEditActivity.class)).get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        String a = photo("p", Color.GREEN, Color.GREEN);
        String b = photo("q", Color.BLUE, Color.BLUE);
        addPhotos(activity, 2, a, b);
        // Frame 6 has four pieces. The two photos are laid out again into pieces 0 and 1 in
        // selection order, and the remaining pieces stay empty.
        pickFrame(activity, 6);
        waitFor("re-laid", () -> puzzle.getPuzzlePieces().size() == 4 && puzzle.getPuzzlePieces().get(1).drawable instanceof BitmapDrawable);
        assertEquals(a, puzzle.getPuzzlePieces().get(0).path);
        assertEquals(b, puzzle.getPuzzlePieces().get(1).path);
        assertTrue(puzzle.getPuzzlePieces().get(3).drawable.toString().contains("LayerDrawable"));
        // Frame 6 is free, so the premium marker hides, while frame 7 in the list carries the
        // premium badge.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.premium_view).getVisibility());
        RecyclerView frames = activity.findViewById(R.id.collage_frame_recycler_view);
        frames.scrollToPosition(7);
        idle();
        assertEquals(View.VISIBLE, frames.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.ic_collage_premium).getVisibility());

        // Cancel asks for confirmation in a dialog, and its yes button finishes the editor.
        activity.findViewById(R.id.btn_collage_cancel).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Background: "custom" opens the picker; its colour and reset reach the collage. */
    @Test
    public void colourPickerSetsTheBackground() {
        CollagePhotoEditActivity activity = open(new Intent(app, CollagePhotoEditActivity.class)).get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        activity.findViewById(R.id.btn_collage_background).performClick();
        idle();
        // Position 0 of the background colour list opens the picker rather than applying a colour.
        clickItem(activity, R.id.collage_bg_color_recycler_view, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.color_picker_layout).getVisibility());
        top.defaults.colorpicker.ColorPickerView picker = activity.findViewById(R.id.colorPicker);
        // The wheel's colour reaches the PuzzleView background straight away, as a ColorDrawable.
        picker.colorWheel.setColor(Color.GREEN, true);
        assertEquals(Color.GREEN, ((android.graphics.drawable.ColorDrawable) puzzle.getBackground()).getColor());
        // Reset returns the background to white.
        activity.findViewById(R.id.btn_reset_pickerView).performClick();
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) puzzle.getBackground()).getColor());
        // The picker works in place and starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btn_close_pickerView).performClick();
        idle();
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.color_picker_layout).getVisibility());
    }

    /** Every frame of the list gives its number of pieces; a tap selects the piece under the finger. */
    @Test
    public void framesHaveTheirPiecesAndTapsHitTheRightOne() {
        CollagePhotoEditActivity activity = open(new Intent(app, CollagePhotoEditActivity.class)).get();
        // Expected piece counts for frames 0 to 21, indexed by position; the 22 entries match the
        // list length waited for in open.
        int[] pieces = {2, 2, 4, 6, 2, 2, 4, 6, 6, 9, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
        for (int frame = 0; frame < pieces.length; frame++) {
            // Applies each frame directly, without going through the frame strip.
            activity.applyPuzzleLayout(frame, false);
            assertEquals("frame " + frame, pieces[frame], activity.puzzleLayout.getAreaCount());
        }
        pickFrame(activity, 6);
        PuzzleView puzzle = activity.findViewById(R.id.puzzle);
        assertEquals(4, puzzle.getPuzzlePieces().size());
        // In frame 6, a tap at 80% of the width and 70% of the height lands in piece 3, and one at
        // 20% and 90% lands in piece 2. The hit piece becomes both the activity's selectedIndex
        // and the PuzzleView's handling piece. Piece 3 is empty, so the all-images popup opens.
        tap(puzzle, puzzle.getWidth() * 0.8f, puzzle.getHeight() * 0.7f);
        assertEquals(3, activity.selectedIndex);
        assertEquals(puzzle.getPuzzlePieces().get(3), puzzle.getHandlingPiece());
        assertTrue(activity.allImagesPopup.isShowing());
        tap(puzzle, puzzle.getWidth() * 0.2f, puzzle.getHeight() * 0.9f);
        assertEquals(2, activity.selectedIndex);
        assertEquals(puzzle.getPuzzlePieces().get(2), puzzle.getHandlingPiece());
    }
}
