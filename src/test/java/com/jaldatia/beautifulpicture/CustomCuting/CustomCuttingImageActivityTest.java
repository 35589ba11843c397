/*
 * Drives the cut-out editor under Robolectric the way a user would: each test writes a generated
 * PNG to a temporary folder, opens the editor on it, waits for the loading overlay to hide, then
 * sends synthetic touches and clicks and checks the mask bitmaps, dialogs and started intents. The
 * helpers share one rhythm: every input is followed by frame(), which advances the main looper and
 * draws the window once, so posted work and draw-time code run before the next assertion. Stroke
 * points are given in mask-bitmap pixels and mapped to touch coordinates through the mask view's
 * matrix, position and brush distance. The first test carries the saved cut into
 * BackgroundCuttingActivity and checks the pixels of the final saved picture.
 */
package com.jaldatia.beautifulpicture.CustomCuting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.photo.mask.CuttingMode;
import app.photo.mask.MaskEditView;

import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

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
import java.util.function.BooleanSupplier;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

@RunWith(RobolectricTestRunner.class)
public class CustomCuttingImageActivityTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so generated file
     * names only have to be unique within one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Application context used to build intents and, through its shadow, to grant permissions;
     * reassigned before every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    // ---- helpers: a made photo, the host's frames, a finger ----

    /** A w x h photo, left half red, right half blue, written as PNG. */
    private String photo(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the left half before drawColor paints only columns below w / 2 red; for w =
        // 400 the boundary is column 200, so samples at 0.25w and 0.75w fall well inside each
        // colour.
        canvas.clipRect(0, 0, w / 2, h);
        canvas.drawColor(Color.RED);
        // The width is part of the name so two photos of different widths in one test do not
        // collide; newFile throws if the name already exists.
        File file = folder.newFile("photo" + w + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels are exactly RED and BLUE and the tests can
            // compare colours with equality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The host's part: runs the main looper and draws one frame of the window. */
    static void frame(Activity activity) {
        // Moves the paused main looper's clock forward by 20 ms, running every main-thread task
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View root = activity.getWindow().getDecorView();
        // Before the first layout the decor view has zero size, and createBitmap throws for a zero
        // dimension, so drawing waits until there is a size.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // Drawing into a throwaway bitmap runs the views' onDraw code as the display would;
            // the pixels are never read.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    static void waitFor(Activity activity, BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a frame plus a 10 ms real sleep: about 10 s of looper time and five
        // seconds of wall time; the sleep gives other threads time, since idleFor only moves the
        // main looper's fake clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            frame(activity);
            Thread.sleep(10);
        }
        // The condition is checked again so a timeout fails here with a message instead of letting
        // the test run on against unfinished state.
        assertTrue("timed out", done.getAsBoolean());
    }

    private CustomCuttingImageActivity open(String path) throws InterruptedException {
        // The photo path travels in the PHOTO extra; setup() takes the activity through create,
        // start, resume and visible before the wait begins.
        Intent intent = new Intent(app, CustomCuttingImageActivity.class).putExtra("PHOTO", path);
        CustomCuttingImageActivity activity = Robolectric.buildActivity(CustomCuttingImageActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.v_loading_custom_cut);
        waitFor(activity, () -> loading.getVisibility() == View.GONE);
        // One extra frame after the overlay hides lays out and draws the loaded state, so the
        // callers' first reads see settled view sizes.
        frame(activity);
        return activity;
    }

    private static MaskEditView mask(Activity activity) {
        return ((DrawingView) activity.findViewById(R.id.drawing_view)).maskEditView;
    }

    /** A finger stroke whose brush point (distance px above the finger) runs through the given mask pixels. */
    static void stroke(Activity activity, float... maskPoints) {
        DrawingView drawingView = activity.findViewById(R.id.drawing_view);
        MaskEditView mask = drawingView.maskEditView;
        long t = SystemClock.uptimeMillis();
        // Values are read as x,y pairs and a trailing odd value is ignored; with one pair only
        // ACTION_DOWN is sent, so a full stroke needs at least two pairs.
        int n = maskPoints.length / 2;
        for (int i = 0; i < n; i++) {
            float[] p = {maskPoints[2 * i], maskPoints[2 * i + 1]};
            // The mask view's matrix carries its zoom scale and translation, so mapping gives the
            // point relative to the view's unmoved position; adding left and top turns it into the
            // coordinates dispatched to the DrawingView.
            mask.getMatrix().mapPoints(p);
            float x = p[0] + mask.getLeft();
            // The finger is placed getDistance() below the wanted point, the offset the stroke
            // javadoc describes, so the brush point itself runs through the given mask pixels.
            float y = p[1] + mask.getTop() + mask.getDistance();
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and are 10 ms apart, and each is followed by a frame
            // so the view draws between moves.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, x, y, 0);
            drawingView.dispatchTouchEvent(event);
            event.recycle();
            frame(activity);
        }
    }

    /** A click as a finger gives it: only on an enabled view. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick alone does not check isEnabled, so this assertion makes a test fail
        // wherever a real user could not have clicked.
        assertTrue("enabled " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        frame(activity);
    }

    static void confirmDialog(Activity activity, String message) {
        // Takes the most recently shown dialog, so it must be called right after the action that
        // opened it; the message must match exactly before Yes is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.bt_yes).performClick();
        frame(activity);
    }

    /** The cut-out added over the background (after the source and the brush layer). */
    static ImageView cutOut(BgCuttingPhotoView photoView) {
        // Returns null while photoView has two children or fewer, which lets waitFor poll for the
        // cut-out; the cast assumes the third child is an ImageView.
        return photoView.getChildCount() > 2 ? (ImageView) photoView.getChildAt(2) : null;
    }

    static Bitmap decode(String path) throws Exception {
        // A missing file throws FileNotFoundException, while a file that is not an image gives a
        // null bitmap from decodeStream.
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static int alphaAt(Bitmap bitmap, float x, float y) {
        // Coordinates are truncated toward zero, so 0.25 × 400 = 100.0 samples column 100; alpha 0
        // means erased, 255 means kept.
        return Color.alpha(bitmap.getPixel((int) x, (int) y));
    }

    // ---- the job as a new user does it ----

    @Test
    public void eraseUndoEraseNextThenColourBackgroundAndSave() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        // Sizes are read from the mask bitmap rather than the photo, because the editor scales the
        // photo to fit; the ratio may differ from 4/3 ≈ 1.333 by 0.02 for rounding.
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        assertEquals(400f / 300f, (float) w / h, 0.02f);

        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        tap(editor, R.id.bt_eraser);
        assertEquals(CuttingMode.ERASER, mask.getCurrentMode());
        float y = h / 2f;
        // Four points along the middle row from 5% to 45% of the width keep the stroke inside the
        // red half; the check at 25% lies between the second and third points.
        float[] line = {w * 0.05f, y, w * 0.2f, y, w * 0.35f, y, w * 0.45f, y};
        stroke(editor, line);
        assertEquals(0, alphaAt(mask.currentBitmap, w * 0.25f, y));
        tap(editor, R.id.bt_undo);
        // Alpha going from 0 back to 255 shows that undo restores the whole snapshot taken before
        // the eraser stroke.
        assertEquals(255, alphaAt(mask.currentBitmap, w * 0.25f, y));
        stroke(editor, line);
        tap(editor, R.id.bt_save);

        // The cut saved in the cache keeps the mask bitmap's width, so mask coordinates index it
        // directly: the erased row is transparent while the same column higher up and the right
        // half keep their colours.
        Bitmap cut = decode(new File(editor.getCacheDir(), "cutting_bm").getPath());
        assertEquals(w, cut.getWidth());
        assertEquals(0, alphaAt(cut, w * 0.25f, y));
        assertEquals(Color.RED, cut.getPixel((int) (w * 0.25f), (int) (h * 0.1f)));
        assertEquals(Color.BLUE, cut.getPixel((int) (w * 0.75f), (int) y));
        // getNextStartedActivity pops the intent, and the same intent then starts the background
        // screen, so whatever extras the editor put in it reach that screen.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(BackgroundCuttingActivity.class.getName(), next.getComponent().getClassName());

        // Granted before the screen is built, since this test goes on to press its save button.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackgroundCuttingActivity screen = Robolectric.buildActivity(BackgroundCuttingActivity.class, next).setup().get();
        BgCuttingPhotoView photoView = screen.findViewById(R.id.bg_photo_cutting_view);
        // The cut-out view is added some time after setup, so the test polls until photoView has a
        // third child.
        waitFor(screen, () -> cutOut(photoView) != null);
        screen.findViewById(R.id.btn_color_cutting).performClick();
        frame(screen);
        RecyclerView colours = screen.findViewById(R.id.color_recyclerView);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which the frame
        // after opening the colour panel provides.
        colours.findViewHolderForAdapterPosition(3).itemView.performClick(); // "#FDAC53"
        frame(screen);
        int orange = Color.parseColor("#FDAC53");

        // where mask points land in the saved picture (the shown background's area)
        ImageView cutView = cutOut(photoView);
        // The saved picture has the width of this rect, so subtracting its left and top turns
        // photoView coordinates into saved-picture pixels.
        android.graphics.Rect shown = photoView.getImageRect();
        // Two mask points at 30% width: the middle row lies in the erased band where the new
        // background shows, 15% height lies above the band where the red photo still shows.
        float[] p = {w * 0.3f, y, w * 0.3f, h * 0.15f};
        // The image matrix maps bitmap pixels into the ImageView's padded content box, so padding
        // is added for the cut-out view itself and each view's left and top is added on the way up
        // to photoView.
        cutView.getImageMatrix().mapPoints(p);
        for (View v = cutView; v != photoView; v = (View) v.getParent()) {
            for (int i = 0; i < 4; i += 2) {
                p[i] += v.getLeft() + (v == cutView ? v.getPaddingLeft() : 0);
                p[i + 1] += v.getTop() + (v == cutView ? v.getPaddingTop() : 0);
            }
        }

        screen.findViewById(R.id.btn_save).performClick();
        // Saving finishes later, so the test polls with peek, which leaves the intent in place,
        // and pops it only once it exists.
        waitFor(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent after = shadowOf(screen).getNextStartedActivity();
        assertEquals(AfterSaveActivity.class.getName(), after.getComponent().getClassName());
        Bitmap saved = decode(after.getStringExtra("PHOTO"));
        assertEquals(shown.width(), saved.getWidth());
        // The cut-out is scaled between the mask and the saved picture, so neighbouring pixels can
        // blend and only a close colour is required.
        assertClose(orange, saved.getPixel((int) p[0] - shown.left, (int) p[1] - shown.top));
        assertClose(Color.RED, saved.getPixel((int) p[2] - shown.left, (int) p[3] - shown.top));
    }

    static void assertClose(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each of red, green and blue must differ by less than 24 and alpha is ignored: expected
        // red 200 passes against 180 (20) and fails against 176 (24).
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    // ---- the editor's other jobs ----

    @Test
    public void openShrinksABigPhotoAndFitsItToTheDrawingView() throws Exception {
        // A 4200 × 1000 photo is wider than the drawing view, so the bitmap must come out at
        // exactly the view's width with the 4.2 aspect kept, and the editor must start in CROP
        // mode.
        CustomCuttingImageActivity editor = open(photo(4200, 1000));
        MaskEditView mask = mask(editor);
        View drawingView = editor.findViewById(R.id.drawing_view);
        assertEquals(drawingView.getWidth(), mask.currentBitmap.getWidth());
        assertEquals(4.2f, (float) mask.currentBitmap.getWidth() / mask.currentBitmap.getHeight(), 0.1f);
        assertEquals(CuttingMode.CROP, mask.getCurrentMode());
    }

    @Test
    public void aFailedLoadOnlyHidesTheLoadingOverlay() throws Exception {
        // open() returns even for a missing file because it only waits for the overlay to hide;
        // the mask then holds a one-pixel-wide bitmap.
        CustomCuttingImageActivity editor = open(new File(folder.getRoot(), "missing.png").getPath());
        assertEquals(1, mask(editor).currentBitmap.getWidth());
    }

    @Test
    public void quickSelectionThenDoneCropKeepsOnlyTheStrokedArea() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        // Done-crop starts disabled, with no selection drawn yet.
        assertFalse(editor.findViewById(R.id.bt_done_crop).isEnabled());
        // In the starting CROP mode a stroke from 20% to 80% of the width along the middle row
        // marks a selection and shows the done-crop shadow.
        stroke(editor, w * 0.2f, h / 2f, w * 0.8f, h / 2f);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bt_done_crop_shadow).getVisibility());
        tap(editor, R.id.bt_done_crop);

        // After done-crop, pixels on the stroke keep their colours, pixels above it (5% height)
        // and left of its start (5% width) turn transparent, and the cleared crop stack leaves
        // Undo and done-crop disabled.
        Bitmap bitmap = mask.getCurrentBitmap();
        assertEquals(Color.RED, bitmap.getPixel((int) (w * 0.3f), h / 2));
        assertEquals(Color.BLUE, bitmap.getPixel((int) (w * 0.7f), h / 2));
        assertEquals(0, alphaAt(bitmap, w * 0.3f, h * 0.05f));
        assertEquals(0, alphaAt(bitmap, w * 0.05f, h / 2f));
        assertFalse(editor.findViewById(R.id.bt_done_crop).isEnabled());
        assertFalse(editor.findViewById(R.id.bt_undo).isEnabled());
        assertTrue(mask.cropDrawnPathsBitmapStack.isEmpty());
    }

    @Test
    public void undoAndRedoWorkOnTheCurrentModesStrokesOnly() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        // two selection strokes: undo takes back the last, redo brings it again
        stroke(editor, w * 0.1f, h * 0.2f, w * 0.9f, h * 0.2f);
        stroke(editor, w * 0.1f, h * 0.8f, w * 0.9f, h * 0.8f);
        // Each selection stroke pushes one entry; undo pops the second and clears its row from
        // cropPathsBitmap, redo pushes it back and, with nothing left to redo, disables Redo.
        assertEquals(2, mask.cropDrawnPathsBitmapStack.size());
        tap(editor, R.id.bt_undo);
        assertEquals(1, mask.cropDrawnPathsBitmapStack.size());
        assertEquals(0, alphaAt(mask.cropPathsBitmap, w * 0.5f, h * 0.8f));
        tap(editor, R.id.bt_redo);
        assertEquals(2, mask.cropDrawnPathsBitmapStack.size());
        assertFalse(editor.findViewById(R.id.bt_redo).isEnabled());

        // eraser: its own stack; the selection strokes are not undone from here
        tap(editor, R.id.bt_eraser);
        // Undo is disabled after switching to the eraser although the crop stack still holds two
        // entries, because undo works on the current mode's stack only.
        assertFalse(editor.findViewById(R.id.bt_undo).isEnabled());
        stroke(editor, w * 0.1f, h * 0.5f, w * 0.9f, h * 0.5f);
        assertEquals(0, alphaAt(mask.currentBitmap, w * 0.7f, h * 0.5f));
        tap(editor, R.id.bt_undo);
        assertEquals(255, alphaAt(mask.currentBitmap, w * 0.7f, h * 0.5f));
        assertEquals(2, mask.cropDrawnPathsBitmapStack.size());
        tap(editor, R.id.bt_redo);
        assertEquals(0, alphaAt(mask.currentBitmap, w * 0.7f, h * 0.5f));

        // restore: strokes bring the original back, undo takes them away again
        tap(editor, R.id.bt_restore);
        stroke(editor, w * 0.6f, h * 0.5f, w * 0.8f, h * 0.5f);
        // Restore strokes copy original pixels into additionalForRestoringBitmap; 70% of the width
        // lies in the blue half of the photo.
        assertEquals(Color.BLUE, mask.additionalForRestoringBitmap.getPixel((int) (w * 0.7f), h / 2));
        tap(editor, R.id.bt_undo);
        assertEquals(0, alphaAt(mask.additionalForRestoringBitmap, w * 0.7f, h * 0.5f));
        tap(editor, R.id.bt_redo);
        assertEquals(Color.BLUE, mask.additionalForRestoringBitmap.getPixel((int) (w * 0.7f), h / 2));

        // restored pixels survive an eraser undo (the eraser's snapshot is taken after the merge)
        tap(editor, R.id.bt_eraser);
        // This eraser stroke runs from 10% to 30% of the width on row 0.3h, away from the restored
        // point at 0.7w, so its undo must land on a snapshot that already contains the restore.
        stroke(editor, w * 0.1f, h * 0.3f, w * 0.3f, h * 0.3f);
        tap(editor, R.id.bt_undo);
        assertEquals(Color.BLUE, mask.currentBitmap.getPixel((int) (w * 0.7f), h / 2));
    }

    @Test
    public void resetAsksThenGoesBackToTheOriginal() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        tap(editor, R.id.bt_eraser);
        stroke(editor, w * 0.1f, h * 0.5f, w * 0.9f, h * 0.5f);
        tap(editor, R.id.bt_reset);
        confirmDialog(editor, "Are you sure you want to reset your current editing?");
        // The reset takes effect only after Yes in the dialog; afterwards the current bitmap
        // equals the original pixel for pixel and the eraser stack is empty.
        assertTrue(mask.getCurrentBitmap().sameAs(mask.originalBitmap));
        assertTrue(mask.eraserUndoStack.isEmpty());
        assertFalse(editor.findViewById(R.id.bt_undo).isEnabled());
    }

    @Test
    public void drawOffMovesTheCursorOnlyAndBrushSizeAndOffsetShapeTheStroke() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        DrawingView drawingView = editor.findViewById(R.id.drawing_view);
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        tap(editor, R.id.bt_eraser);
        tap(editor, R.id.bt_toggle);
        assertEquals("Draw OFF", ((TextView) editor.findViewById(R.id.bt_toggle)).getText().toString());
        // With drawing off a stroke only moves the cursor: alpha stays 255 and no undo snapshot is
        // pushed.
        stroke(editor, w * 0.1f, h * 0.5f, w * 0.9f, h * 0.5f);
        assertEquals(255, alphaAt(mask.currentBitmap, w * 0.5f, h * 0.5f));
        assertTrue(mask.eraserUndoStack.isEmpty());
        tap(editor, R.id.bt_toggle);
        assertEquals("Draw ON", ((TextView) editor.findViewById(R.id.bt_toggle)).getText().toString());

        // largest brush (100 px wide), offset 40 px: the stroke lands 40 px above the finger
        ((SeekBar) editor.findViewById(R.id.sb_brush_size)).setProgress(70);
        // The cursor view's scaleX is read as the brush width in pixels, 100 at progress 70.
        assertEquals(100f, drawingView.cursorView.getScaleX(), 0.01f);
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(40);
        stroke(editor, w * 0.1f, h * 0.2f, w * 0.9f, h * 0.2f);
        // The helper already adds getDistance() to the finger, so the brush centre runs along row
        // 0.2h; with a 50 px radius a point 45 px below it is erased and one 55 px below is not.
        assertEquals(0, alphaAt(mask.currentBitmap, w * 0.5f, h * 0.2f + 45));
        assertEquals(255, alphaAt(mask.currentBitmap, w * 0.5f, h * 0.2f + 55));
    }

    private static void touch(View view, long downTime, int action, float... xy) {
        // All pointers share the down time so the events form one gesture; pointer ids follow
        // array order from 0, and the event time is the current uptime.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The trailing arguments are meta state, button state, x and y precision, device id, edge
        // flags, source and flags, all zero except the precisions of 1.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, properties, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pinchZoomsWithoutDrawingAndLaterStrokesKeepTheirScreenWidth() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        DrawingView drawingView = editor.findViewById(R.id.drawing_view);
        int w = mask.currentBitmap.getWidth();
        int h = mask.currentBitmap.getHeight();
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        tap(editor, R.id.bt_eraser);
        // y is the mask's vertical centre in DrawingView coordinates; the x values are raw
        // positions, not mapped through the mask.
        float y = mask.getTop() + h / 2f;
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 shifted into the action's index bits marks the second finger for
        // POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(drawingView, t, MotionEvent.ACTION_DOWN, 60, y);
        frame(editor);
        touch(drawingView, t, MotionEvent.ACTION_POINTER_DOWN | second, 60, y, 260, y);
        frame(editor);
        for (int i = 1; i <= 5; i++) {
            // Each move spreads the fingers 10 px apiece, from 200 px apart to 300 px after five
            // moves, a ratio of 1.5; the test only requires a scale above 1.2.
            touch(drawingView, t, MotionEvent.ACTION_MOVE, 60 - 10 * i, y, 260 + 10 * i, y);
            frame(editor);
        }
        // POINTER_UP still carries both pointers' last positions; the final UP carries the first
        // finger alone.
        touch(drawingView, t, MotionEvent.ACTION_POINTER_UP | second, 10, y, 310, y);
        touch(drawingView, t, MotionEvent.ACTION_UP, 10, y);
        frame(editor);
        float scale = mask.getScaleX();
        assertTrue("zoomed " + scale, scale > 1.2f);
        assertTrue(mask.eraserUndoStack.isEmpty());
        assertEquals(255, alphaAt(mask.currentBitmap, 60 - mask.getLeft(), h / 2f)); // the first finger drew nothing
        assertEquals(View.INVISIBLE, drawingView.touchView.getVisibility());
        assertEquals(View.INVISIBLE, drawingView.cursorView.getVisibility());

        // a stroke after the zoom: 65 px wide on screen, 65 / scale px in the picture
        stroke(editor, w * 0.3f, h * 0.5f, w * 0.5f, h * 0.5f);
        // Half of the 65 screen pixels, divided by the zoom, is the radius in bitmap pixels, 21.7
        // at scale 1.5; 0.7 radius below the line is inside it, while the second sample lies
        // beyond the zoomed radius but within 32.5, so it would be erased if the brush kept its
        // unzoomed bitmap width.
        float radius = 32.5f / scale;
        assertEquals(0, alphaAt(mask.currentBitmap, w * 0.4f, h * 0.5f + 0.7f * radius));
        assertEquals(255, alphaAt(mask.currentBitmap, w * 0.4f, h * 0.5f + (radius + 32.5f) / 2));
    }

    @Test
    public void nextBeforeTheCropIsAppliedAsksFirst() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        MaskEditView mask = mask(editor);
        ((SeekBar) editor.findViewById(R.id.sb_offset)).setProgress(0);
        // In CROP mode this short stroke near the top-left corner makes a selection that is never
        // applied.
        stroke(editor, 10, 10, 60, 10);
        frame(editor); // the shadow shown in the last draw is laid out
        // Crop's shadow covers Crop alone: Next stays on screen
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bt_done_crop_shadow).getVisibility());
        View next = editor.findViewById(R.id.bt_save);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        // The right edge of Next must stay within the window's width while the done-crop shadow is
        // visible.
        assertTrue("Next at " + at[0], at[0] + next.getWidth() <= editor.getWindow().getDecorView().getWidth());
        tap(editor, R.id.bt_save);
        // Next with an unapplied crop only opens a dialog; after confirming, the editor moves on
        // and writes cutting_bm, still opaque at (100, 100) away from the selection, so the
        // uncropped image is what got saved.
        assertEquals(null, shadowOf(editor).peekNextStartedActivity());
        confirmDialog(editor, "You do not crop the image yet");
        assertNotNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(new File(editor.getCacheDir(), "cutting_bm").exists());
        assertEquals(255, alphaAt(decode(new File(editor.getCacheDir(), "cutting_bm").getPath()), 100, 100));
    }

    @Test
    public void backLeavesTheEditor() throws Exception {
        CustomCuttingImageActivity editor = open(photo(400, 300));
        // The back button finishes the editor at once; no frame is needed before isFinishing is
        // checked.
        editor.findViewById(R.id.bt_back_custom_cut).performClick();
        assertTrue(editor.isFinishing());
    }
}
