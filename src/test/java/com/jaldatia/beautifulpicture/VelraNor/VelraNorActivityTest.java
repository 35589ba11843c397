/*
 * Robolectric tests of the VelraNor photo editor. Each test starts from a 400x300 grid picture
 * saved as PNG and opens the editor on it, waiting until deformWrapper is set. It then drives the
 * tools with touch strokes on the ImageGLSurfaceView and compares the rendered result bitmap with
 * the original pixel by pixel. Every click and stroke is followed by settle(), so the posted
 * render and UI updates run before anything is read. Undo and redo availability is read from
 * button alpha: 0.3 when there is nothing to step to and 1 when there is. Analytics events are
 * checked through the FirebaseAnalytics log tag.
 */
package com.jaldatia.beautifulpicture.VelraNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.FakeMediaProvider;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VelraNorActivityTest {
    /**
     * JUnit deletes the folder, and grid.png with it, after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private Bitmap original;
    private String photoPath;

    /**
     * Lines are 2 px wide at every multiple of 20, so any shift of more than a pixel or two moves
     * black over colour and shows in difference(). Between lines, red grows with x and green with
     * y; for example, pixel (210,150) is rgb(133,127,160). PNG is lossless, so the decoded photo
     * can match this bitmap exactly.
     */
    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // a 400x300 photo: a black grid every 20 px on coloured squares
        original = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                boolean line = x % 20 < 2 || y % 20 < 2;
                original.setPixel(x, y, line ? Color.BLACK : Color.rgb(x * 255 / 400, y * 255 / 300, 160));
            }
        }
        File file = folder.newFile("grid.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            original.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photoPath = file.getAbsolutePath();
    }

    /**
     * Advances the main looper 20 ms of looper time, not real time.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Opens the editor with the photo and waits until the picture is shown through the mesh. */
    private VelraNorActivity open(Intent intent) throws InterruptedException {
        VelraNorActivity activity = Robolectric.buildActivity(VelraNorActivity.class, intent).setup().get();
        // The wait uses the real clock with a 20 s limit, because the picture appears only after
        // work that idling the looper alone does not finish; each pass idles 20 ms and sleeps 5
        // ms.
        long end = System.currentTimeMillis() + 20000;
        while (activity.deformWrapper == null) {
            if (System.currentTimeMillis() > end) {
                fail("photo never shown");
            }
            settle();
            Thread.sleep(5);
        }
        settle();
        return activity;
    }

    private VelraNorActivity open() throws InterruptedException {
        return open(new Intent(app, VelraNorActivity.class).putExtra("PHOTO", photoPath));
    }

    private static ImageGLSurfaceView canvas(VelraNorActivity activity) {
        return activity.findViewById(R.id.mainImageView);
    }

    /**
     * Reads the current rendered result from the view's image handler, which is what every pixel
     * check compares.
     */
    private static Bitmap shown(VelraNorActivity activity) {
        return canvas(activity).getImageHandler().getResultBitmap();
    }

    /**
     * Builds a single-pointer event whose down and event time are both now and whose meta state is
     * 0, dispatches it, and recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A stroke of a few moves at the picture's centre. */
    private static void strokeAtCentre(VelraNorActivity activity, int moves, float dx) {
        ImageGLSurfaceView view = canvas(activity);
        ImageGLSurfaceView.Viewport viewport = view.getRenderViewport();
        // The centre is taken from the render viewport in view coordinates, so the touch lands on
        // the middle of the drawn picture.
        float x = viewport.x + viewport.width / 2f;
        float y = viewport.y + viewport.height / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // With dx 0 every move repeats the same point, which deforms in place; with dx 6 and 5
        // moves the stroke drags 30 px to the right.
        for (int i = 1; i <= moves; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * i, y);
        }
        // UP is sent at the last move's position so the stroke ends where it was dragged.
        touch(view, MotionEvent.ACTION_UP, x + dx * moves, y);
        settle();
    }

    private static void click(VelraNorActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Mean colour difference per channel over a square of the given half-size around (cx, cy). */
    private static double difference(Bitmap a, Bitmap b, int cx, int cy, int half) {
        double sum = 0;
        int count = 0;
        // The square spans [cx-half, cx+half) on each axis, clipped to a's bounds, so b must be at
        // least as large as a; a square left empty by clipping gives 0/0, which is NaN.
        for (int y = Math.max(0, cy - half); y < Math.min(a.getHeight(), cy + half); y++) {
            for (int x = Math.max(0, cx - half); x < Math.min(a.getWidth(), cx + half); x++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
                count += 3;
            }
        }
        // Dividing by channel samples gives the mean absolute difference on a 0-255 scale; for
        // example, a square where every pixel differs by 30 in red only scores 10.
        return sum / count;
    }

    private static boolean samePixels(Bitmap a, Bitmap b) {
        // If sameAs is false, for example for bitmaps of different configs, the pixel comparison
        // decides; a half-size equal to the longer side covers the whole bitmap from its centre.
        return a.sameAs(b) || difference(a, b, a.getWidth() / 2, a.getHeight() / 2, Math.max(a.getWidth(), a.getHeight())) == 0;
    }

    private static float alpha(VelraNorActivity activity, int id) {
        return activity.findViewById(id).getAlpha();
    }

    @Test
    public void pickBloatUndoBloatAgainAndSave() throws Exception {
        // External storage is reported mounted so the save can write under Pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // picked in the gallery, as from the home screen's face tile
        FakeMediaProvider.install();
        // The grid is registered as a gallery image and read permission is granted so the gallery
        // lists it; screenTypeKey VelraNor makes tapping its first tile start the editor, and that
        // started intent is used to open it.
        FakeMediaProvider.addImage(app, photoPath, 100, "1", "Test");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryListImageActivity gallery = Robolectric.buildActivity(GalleryListImageActivity.class,
                new Intent(app, GalleryListImageActivity.class).putExtra("screenTypeKey", "VelraNor")).setup().get();
        settle();
        RecyclerView grid = gallery.findViewById(R.id.recyclerViewGallery);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        VelraNorActivity activity = open(shadowOf(gallery).getNextStartedActivity());
        assertEquals(View.VISIBLE, canvas(activity).getVisibility());
        // Before any edit the shown result equals the PNG, and undo starts at 0.3.
        assertTrue(samePixels(original, shown(activity)));
        assertEquals(0.3f, alpha(activity, R.id.face_undo_btn), 0f);

        ((SeekBar) activity.findViewById(R.id.face_size_seekBar)).setProgress(80);
        click(activity, R.id.face_bloat_btn);
        strokeAtCentre(activity, 5, 0);
        // A mean change above 10 levels within 30 px of the centre (200,150) shows that the bloat
        // moved grid lines.
        assertTrue(difference(original, shown(activity), 200, 150, 30) > 10);
        assertEquals(1f, alpha(activity, R.id.face_undo_btn), 0f);

        // Undo restores the original exactly and makes redo available.
        click(activity, R.id.face_undo_btn);
        assertTrue(samePixels(original, shown(activity)));
        assertEquals(1f, alpha(activity, R.id.face_redo_btn), 0f);

        // A new stroke after undo is what gets saved; save then opens AfterSaveActivity with the
        // JPEG's path.
        strokeAtCentre(activity, 5, 0);
        click(activity, R.id.face_save_btn);

        Intent afterSave = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaveActivity.class.getName(), afterSave.getComponent().getClassName());
        String saved = afterSave.getStringExtra("PHOTO");
        assertTrue(saved, saved.contains("Pictures" + File.separator + app.getString(R.string.app_name) + File.separator));
        assertTrue(saved.endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(new File(saved).toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(jpeg);
        assertEquals(400, jpeg.getWidth());
        assertEquals(300, jpeg.getHeight());
        // JPEG alone changes a grid's colours by a few levels; the bloat moves whole lines
        assertTrue(difference(original, jpeg, 200, 150, 30) > 20);
        // Four 10 px squares at the corners, far from the stroke, stay within 10 levels, so the
        // deform stays local to where it was made.
        for (int[] corner : new int[][]{{10, 10}, {390, 10}, {10, 290}, {390, 290}}) {
            assertTrue(difference(original, jpeg, corner[0], corner[1], 10) < 10);
        }
    }

    @Test
    public void eachToolChangesThePictureAndLogsItsEvent() throws Exception {
        VelraNorActivity activity = open();
        // Earlier logs are cleared so only this test's analytics events are searched.
        ShadowLog.clear();
        int[] tools = {R.id.face_warp_btn, R.id.face_bloat_btn, R.id.face_wrinkle_btn};
        String[] events = {"face_warp", "face_bloat", "face_wrinkle"};
        for (int i = 0; i < tools.length; i++) {
            // Each pass first selects restore and strokes 20 times at intensity 90; the centre
            // must come back within 2 levels of the original, which also removes the previous
            // tool's edit there.
            click(activity, R.id.face_restore_btn);
            ((SeekBar) activity.findViewById(R.id.face_intensity_seekBar)).setProgress(90);
            strokeAtCentre(activity, 20, 0);
            assertTrue(events[i], difference(original, shown(activity), 200, 150, 40) < 2);

            // The tool then becomes the only selected button, and a 30 px drag at intensity 30
            // must change the centre by more than 10 levels and log that tool's event.
            click(activity, tools[i]);
            assertTrue(activity.findViewById(tools[i]).isSelected());
            assertFalse(activity.findViewById(R.id.face_restore_btn).isSelected());
            ((SeekBar) activity.findViewById(R.id.face_intensity_seekBar)).setProgress(30);
            strokeAtCentre(activity, 5, 6);
            assertTrue(events[i], difference(original, shown(activity), 200, 150, 30) > 10);
            String event = events[i];
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains(event)));
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("face_restore")));
    }

    @Test
    public void undoAndRedoStepThroughStrokesInOrder() throws Exception {
        VelraNorActivity activity = open();
        // Two strokes are made with different tools; the second leaves redo at 0.3 because nothing
        // has been undone.
        click(activity, R.id.face_bloat_btn);
        strokeAtCentre(activity, 4, 0);
        Bitmap first = shown(activity);
        click(activity, R.id.face_wrinkle_btn);
        strokeAtCentre(activity, 4, 0);
        Bitmap second = shown(activity);
        assertFalse(samePixels(first, second));
        assertEquals(0.3f, alpha(activity, R.id.face_redo_btn), 0f);

        click(activity, R.id.face_undo_btn);
        assertTrue(samePixels(first, shown(activity)));
        click(activity, R.id.face_undo_btn);
        assertTrue(samePixels(original, shown(activity)));
        assertEquals(0.3f, alpha(activity, R.id.face_undo_btn), 0f);
        assertEquals(1f, alpha(activity, R.id.face_redo_btn), 0f);
        // A third undo at the start of the history changes nothing.
        click(activity, R.id.face_undo_btn);
        assertTrue(samePixels(original, shown(activity)));

        // Redo replays the strokes in order until it reaches the newest, where redo drops back to
        // 0.3 and undo stays at 1.
        click(activity, R.id.face_redo_btn);
        assertTrue(samePixels(first, shown(activity)));
        click(activity, R.id.face_redo_btn);
        assertTrue(samePixels(second, shown(activity)));
        assertEquals(0.3f, alpha(activity, R.id.face_redo_btn), 0f);
        assertEquals(1f, alpha(activity, R.id.face_undo_btn), 0f);
    }

    @Test
    public void resetAsksThenBringsBackTheOriginal() throws Exception {
        VelraNorActivity activity = open();
        click(activity, R.id.face_bloat_btn);
        strokeAtCentre(activity, 5, 0);

        // Reset only asks at first, so the picture is still edited while the dialog shows.
        click(activity, R.id.face_reset_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to reset your current editing?", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(samePixels(original, shown(activity)));
        // Confirming restores the original and empties both histories, leaving undo and redo at
        // 0.3.
        dialog.findViewById(R.id.bt_yes).performClick();
        settle();

        assertTrue(samePixels(original, shown(activity)));
        assertEquals(0.3f, alpha(activity, R.id.face_undo_btn), 0f);
        assertEquals(0.3f, alpha(activity, R.id.face_redo_btn), 0f);
    }

    @Test
    public void compareShowsTheOriginalWhileHeldAndRevertBlendsTowardIt() throws Exception {
        VelraNorActivity activity = open();
        click(activity, R.id.face_bloat_btn);
        strokeAtCentre(activity, 5, 0);
        Bitmap edited = shown(activity);

        View compare = activity.findViewById(R.id.btn_compare_face);
        // The compare button shows the original only while it is held, and the edit comes back on
        // UP.
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        settle();
        assertTrue(samePixels(original, shown(activity)));
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        settle();
        assertTrue(samePixels(edited, shown(activity)));

        SeekBar revert = activity.findViewById(R.id.revert_seekBar);
        // The revert slider shows the original at 100 and the edit at 0; at 50 the picture must
        // differ from both.
        revert.setProgress(100);
        settle();
        assertTrue(samePixels(original, shown(activity)));
        revert.setProgress(50);
        settle();
        assertFalse(samePixels(original, shown(activity)));
        assertFalse(samePixels(edited, shown(activity)));
        revert.setProgress(0);
        settle();
        assertTrue(samePixels(edited, shown(activity)));
    }

    @Test
    public void slidersKeepStrengthAndSizeInRange() throws Exception {
        VelraNorActivity activity = open();
        SeekBar strength = activity.findViewById(R.id.face_intensity_seekBar);
        SeekBar size = activity.findViewById(R.id.face_size_seekBar);

        // The expected values show intensity as progress/100 kept within [0.02, 0.9]: 1 gives
        // 0.02, 95 gives 0.9 and 50 gives 0.5. The radius follows progress with a floor of 10: 5
        // gives 10 and 250 gives 250.
        strength.setProgress(1);
        assertEquals(0.02f, activity.deformIntensity, 0f);
        strength.setProgress(95);
        assertEquals(0.9f, activity.deformIntensity, 0f);
        strength.setProgress(50);
        assertEquals(0.5f, activity.deformIntensity, 0f);
        size.setProgress(5);
        assertEquals(10f, activity.deformRadius, 0f);
        size.setProgress(250);
        assertEquals(250f, activity.deformRadius, 0f);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        VelraNorActivity activity = open();
        // Back does not finish the editor at once; it shows a dialog, and only that dialog's yes
        // button finishes it.
        click(activity, R.id.face_back_btn);
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
