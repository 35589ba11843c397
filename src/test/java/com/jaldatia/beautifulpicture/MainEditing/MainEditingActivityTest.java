/*
 * Runs the photo-editing activity end to end on the JVM and checks what it does. Each test writes
 * a solid-colour PNG into a temporary folder and launches the activity with that path in the
 * "PHOTO" extra. It then sends clicks, list taps and synthetic touch streams through the window,
 * and checks fields, views, dialogs, toasts, started intents and the decoded saved JPEG. Loading
 * and saving run off the main thread, so the helpers alternate between idling the main looper,
 * drawing the decor view and sleeping until a condition holds. Reward unlocks live in shared
 * preferences, which tests seed beforehand or read afterwards.
 */
package com.jaldatia.beautifulpicture.MainEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;
import com.lyrebirdstudio.croppylib.main.CroppyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.editor.tools.AdRewardHandler;
import app.editor.tools.EditorMode;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The Robolectric runner supplies the application, the main looper and the view system, so the
 * activity runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEditingActivityTest {
    /**
     * Every generated photo is filled with this colour, so pixel checks on the saved file can tell
     * untouched photo from filtered, drawn or pasted pixels.
     */
    private static final int PHOTO_COLOR = Color.rgb(100, 140, 180);

    /**
     * Gives each test its own directory for the source photo; newFile throws if the name already
     * exists, so photo() can be called only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * The preferences file that holds reward unlock lists under keys such as filter_reward,
     * sticker_reward and font_reward.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Mode 0 is the private mode; the name must match the file the activity reads, or seeded
        // unlocks would not be seen.
        prefs = app.getSharedPreferences("custom_share_preferences", 0);
        // Granting storage write up front keeps the save path from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marking external storage as mounted lets the public Pictures directory be used as the
        // save target.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    // ---- helpers ----

    private String photo() throws Exception {
        // The default size is 400x300; the crop geometry and the saved-size checks in the main
        // test assume exactly these numbers.
        return photo(400, 300);
    }

    private String photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, and PNG is lossless, so the file decodes back to
        // PHOTO_COLOR exactly; the quality argument of 100 has no effect for PNG.
        bitmap.eraseColor(PHOTO_COLOR);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts the activity through create, start and resume, then blocks until background loading
     * has finished, so callers always get an editor with its photo and full filter list.
     */
    private MainEditingActivity open(String path) throws Exception {
        Intent intent = new Intent(app, MainEditingActivity.class).putExtra("PHOTO", path);
        MainEditingActivity activity = Robolectric.buildActivity(MainEditingActivity.class, intent).setup().get();
        // All four parts must hold at once: the editor exists, the sticker button is enabled, and
        // both the filter list and its adapter have 38 entries; checking only one could return
        // while another is still empty.
        waitFor(activity, () -> activity.photoEditor != null && activity.findViewById(R.id.add_sticker_btn).isEnabled()
                && activity.getCustomFilters().size() == 38 && activity.filterAdapter.getItemCount() == 38);
        // A final settle lets main-thread work that was posted when loading ended run before the
        // test starts tapping.
        settle(activity);
        return activity;
    }

    /**
     * Moves the paused main looper clock on by 20 ms, which runs due tasks, and then forces a full
     * draw pass into an offscreen bitmap so that draw-time logic runs as it would on screen.
     */
    private static void frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View root = activity.getWindow().getDecorView();
        // Before the first layout the decor view has zero size, and createBitmap rejects zero
        // dimensions, so drawing is skipped until layout has happened.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * Lets 800 ms of looper time pass so delayed posts and short animations finish, then draws
     * once so the view state matches what a user would see.
     */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        frame(activity);
    }

    /**
     * Polls up to 600 times, each time running one frame and sleeping 10 ms of real time so
     * background threads can progress; if the condition never holds, the final assertion fails
     * with "timed out". A condition that is already true skips the loop entirely.
     */
    private static void waitFor(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            frame(activity);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * performClick runs the click listener synchronously; the settle afterwards lets anything it
     * posted or animated complete before the test checks state.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(activity);
    }

    private static void tapItem(Activity activity, RecyclerView list, int position) {
        // Scrolling first and running a frame makes the RecyclerView bind and lay out the target
        // row; without this, findViewHolderForAdapterPosition returns null for off-screen rows and
        // the click throws.
        list.scrollToPosition(position);
        frame(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(activity);
    }

    private static void tapItem(Activity activity, int listId, int position) {
        tapItem(activity, activity.findViewById(listId), position);
    }

    /**
     * Builds a single-pointer event whose down time and event time are both the current uptime,
     * with meta state 0, and dispatches it through the activity so it reaches views the same way a
     * real touch would; the event is recycled once dispatch returns.
     */
    private static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drag in window coordinates. */
    private static void drag(Activity activity, float x0, float y0, float x1, float y1) {
        touch(activity, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touch(activity, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(activity, MotionEvent.ACTION_UP, x1, y1);
        settle(activity);
    }

    /** The photo as shown, in window coordinates. */
    private static Rect shownPhoto(MainEditingActivity activity) {
        PhotoEditorView editorView = activity.findViewById(R.id.photoEditorView);
        int[] at = new int[2];
        editorView.getLocationInWindow(at);
        Rect rect = editorView.getImageRect();
        rect.offset(at[0], at[1]);
        return rect;
    }

    /** A stroke across the shown photo, from (x0, y) to (x1, y) in photo-relative view pixels. */
    private static void stroke(MainEditingActivity activity, float x0, float x1, float y) {
        Rect shown = shownPhoto(activity);
        drag(activity, shown.left + x0, shown.top + y, shown.left + x1, shown.top + y);
    }

    /**
     * Returns the most recently added overlay view; it throws if nothing has been added yet.
     */
    private static View lastAdded(MainEditingActivity activity) {
        return activity.photoEditor.addedViews.get(activity.photoEditor.addedViews.size() - 1);
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the page for a
     * category is found through that child's view holder. The page must already be bound, or the
     * holder lookup returns null.
     */
    private static RecyclerView stickerGrid(MainEditingActivity activity, int category) {
        ViewPager2 pager = activity.findViewById(R.id.vp_sticker);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(category).itemView.findViewById(R.id.recyclerView_sticker);
    }

    /**
     * A minimal reward object for calling the reward handler directly; the tests check only what
     * the handler stores, never the type or amount.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    /**
     * decodeStream returns null when the file cannot be decoded, so a later getWidth on the result
     * would throw.
     */
    private static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Compares red, green and blue separately and ignores alpha. For example, with PHOTO_COLOR and
     * a tolerance of 10, rgb(110,140,180) matches, while rgb(111,140,180) does not.
     */
    private static boolean near(int color, int expected, int tolerance) {
        return Math.abs(Color.red(color) - Color.red(expected)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(expected)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(expected)) <= tolerance;
    }

    // ---- the job as a new user does it ----

    @Test
    public void filterCropDrawTextStickerAndSave() throws Exception {
        // B3 (position 7) was unlocked by a rewarded video earlier
        prefs.edit().putString("filter_reward", "[\"B3\"]").commit();
        MainEditingActivity activity = open(photo());

        // Tapping the thumbnail selects the filter; because B3 is already in filter_reward, no
        // video prompt should appear.
        click(activity, R.id.add_filter_btn);
        tapItem(activity, R.id.filter_thumb_recyclerView, 7);
        assertEquals("B3", activity.currentCustomFilter.preset.name);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.video_reward_view).getVisibility());
        // Confirming an unlocked filter closes the panel, so the edit mode goes back to NONE.
        click(activity, R.id.filter_tool_check);
        assertEquals(EditorMode.NONE, activity.editMode);

        // crop: drag the top-left corner by a quarter of each side
        click(activity, R.id.add_crop_btn);
        // getNextStartedActivity removes the crop intent from the queue; the cropper is then built
        // as a real activity from that same intent.
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CroppyActivity.class.getName(), cropIntent.getComponent().getClassName());
        CroppyActivity croppy = Robolectric.buildActivity(CroppyActivity.class, cropIntent).setup().get();
        frame(croppy);
        View cropView = croppy.getCropView();
        // The 400x300 photo is fitted inside the crop view and centred, so left and top are the
        // letterbox margins. For example, an 800x900 view gives scale min(2, 3) = 2, left = 0 and
        // top = (900 - 600) / 2 = 150.
        float scale = Math.min(cropView.getWidth() / 400f, cropView.getHeight() / 300f);
        float left = (cropView.getWidth() - 400 * scale) / 2;
        float top = (cropView.getHeight() - 300 * scale) / 2;
        int[] at = new int[2];
        cropView.getLocationInWindow(at);
        // The drag starts one pixel inside the top-left corner and moves it by 100x75 photo
        // pixels, a quarter of each side, which leaves a 300x225 crop.
        drag(croppy, at[0] + left + 1, at[1] + top + 1, at[0] + left + 1 + 100 * scale, at[1] + top + 1 + 75 * scale);
        // Clicking the view with android.R.id.button1 must finish the cropper with RESULT_OK,
        // which the next assertion checks.
        croppy.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(croppy).getResultCode());
        // Robolectric does not return results between activities on its own, so the cropper's
        // result intent is handed back to the editor by hand.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(croppy).getResultIntent());
        settle(activity);
        // 400 - 100 = 300 and 300 - 75 = 225, so the full-resolution bitmap now holds exactly the
        // cropped region.
        assertEquals(300, activity.bitmapInFullResolutionToSave.getWidth());
        assertEquals(225, activity.bitmapInFullResolutionToSave.getHeight());

        // draw two strokes, undo the second
        click(activity, R.id.add_draw_btn);
        // Two strokes at heights 30 and 200 within the shown photo; the saved-pixel checks later
        // sample these same rows.
        stroke(activity, 20, 150, 30);
        stroke(activity, 20, 150, 200);
        // drawnPaths holds one entry per finished stroke, and undo removes the newest one.
        assertEquals(2, activity.photoEditor.brushDrawingView.drawnPaths.size());
        click(activity, R.id.undo_btn);
        assertEquals(1, activity.photoEditor.brushDrawingView.drawnPaths.size());
        click(activity, R.id.draw_tool_check);

        // a black text
        click(activity, R.id.add_text_btn);
        assertEquals(EditorMode.TEXT, activity.editMode);
        // Colour position 2 is black, as the colour-cancelling test also shows.
        tapItem(activity, R.id.text_color_pick_recyclerView, 2);
        ((EditText) activity.findViewById(R.id.text_input)).setText("Hello");
        click(activity, R.id.done_button_text_input);
        // Overlay views carry a type tag; "TEXT" marks the view the text input just created.
        assertEquals("TEXT", lastAdded(activity).getTag());

        // a sticker of the first category, dragged to the lower right
        click(activity, R.id.add_sticker_btn);
        // 3 is BottomSheetBehavior's expanded state, so the sticker sheet is fully open before a
        // sticker is tapped.
        assertEquals(3, activity.bottomSheetBehavior.getState());
        tapItem(activity, stickerGrid(activity, 0), 0);
        View sticker = lastAdded(activity);
        assertNotNull(sticker.findViewById(R.id.imgPhotoEditorImage));
        Rect shown = shownPhoto(activity);
        int[] stickerAt = new int[2];
        sticker.getLocationInWindow(stickerAt);
        // Drags from the sticker's centre to the point (270, 190) in photo-relative view pixels;
        // the saved-picture check later samples that same point.
        drag(activity, stickerAt[0] + sticker.getWidth() / 2f, stickerAt[1] + sticker.getHeight() / 2f,
                shown.left + 270, shown.top + 190);

        click(activity, R.id.main_edit_check);
        // Saving runs off the main thread, so the test waits until the follow-up screen has been
        // started.
        waitFor(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaveActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("PHOTO"));
        assertTrue(saved.exists());
        // The picture must go into a folder named after the app inside the public Pictures
        // directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name)), saved.getParentFile());
        // The file name is eight digits, an underscore, six digits and ".jpg", matching a date and
        // time stamp.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));

        Bitmap picture = decode(saved);
        assertEquals(300, picture.getWidth());
        // Maps shown view pixels to saved pixels. For example, if the photo is shown 600 pixels
        // wide, toSaved is 0.5, so the stroke point (80, 30) is sampled at (40, 15).
        float toSaved = 300f / shown.width();
        // the kept stroke is white, the undone one is gone, the filter changed the photo
        assertTrue(near(picture.getPixel((int) (80 * toSaved), (int) (30 * toSaved)), Color.WHITE, 30));
        int undone = picture.getPixel((int) (80 * toSaved), (int) (200 * toSaved));
        // The undone stroke's row must be neither near white nor near the original colour; the
        // second check proves the filter really changed the photo there.
        assertFalse(near(undone, Color.WHITE, 60));
        assertFalse(near(undone, PHOTO_COLOR, 10));
        // the sticker's yellow where it was dropped; black text around the middle
        assertTrue(near(picture.getPixel((int) (270 * toSaved), (int) (190 * toSaved)), Color.rgb(0xF5, 0xC5, 0x18), 40));
        // Counts near-black pixels in a box around the middle; requiring only more than 40 keeps
        // the check tolerant of the exact font and placement.
        int dark = 0;
        for (int y = (int) (90 * toSaved); y < 150 * toSaved; y++) {
            for (int x = (int) (90 * toSaved); x < 230 * toSaved; x++) {
                dark += near(picture.getPixel(x, y), Color.BLACK, 60) ? 1 : 0;
            }
        }
        assertTrue("text pixels: " + dark, dark > 40);
    }

    @Test
    public void aMissingPhotoShowsTheErrorDialog() throws Exception {
        // The path names a file that is never created, so loading must fail.
        Intent intent = new Intent(app, MainEditingActivity.class)
                .putExtra("PHOTO", new File(folder.getRoot(), "missing.jpg").getPath());
        MainEditingActivity activity = Robolectric.buildActivity(MainEditingActivity.class, intent).setup().get();
        // The failure is reported asynchronously, so the test waits for the dialog to appear.
        waitFor(activity, () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Something is wrong. We cannot load your photo.",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("Back to Home screen", ((TextView) dialog.findViewById(R.id.bt_yes)).getText().toString());
        // The dialog's single action must close the editor.
        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterCompareAndCancel() throws Exception {
        MainEditingActivity activity = open(photo());
        PhotoEditorView editorView = activity.findViewById(R.id.photoEditorView);
        click(activity, R.id.add_filter_btn);
        tapItem(activity, R.id.filter_thumb_recyclerView, 3);
        assertEquals("A3", activity.currentCustomFilter.preset.name);
        View compare = activity.findViewById(R.id.btn_compare_main);
        assertEquals(View.VISIBLE, compare.getVisibility());
        long now = SystemClock.uptimeMillis();
        // Events go straight to the compare button. Holding it shows the original photo and hides
        // the filtered layer; releasing it restores the filtered view.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, editorView.getSource().getVisibility());
        assertEquals(View.INVISIBLE, activity.photoFilterHelper.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.INVISIBLE, editorView.getSource().getVisibility());
        assertEquals(View.VISIBLE, activity.photoFilterHelper.getVisibility());
        // cancel goes back to the filter in use before the panel opened
        click(activity, R.id.filter_tool_cancel);
        assertEquals("Original", activity.currentCustomFilter.preset.name);
        assertEquals(0, activity.filterAdapter.selectedPosition);
        assertEquals(EditorMode.NONE, activity.editMode);
    }

    @Test
    public void aTappedTextIsEditedAndATextDroppedOnTheTrashIsRemoved() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_text_btn);
        ((EditText) activity.findViewById(R.id.text_input)).setText("One");
        click(activity, R.id.done_button_text_input);
        View text = lastAdded(activity);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float cx = at[0] + text.getWidth() / 2f;
        float cy = at[1] + text.getHeight() / 2f;
        // A down and up at the same point with no move counts as a tap, which reopens text editing
        // prefilled with the existing text.
        touch(activity, MotionEvent.ACTION_DOWN, cx, cy);
        touch(activity, MotionEvent.ACTION_UP, cx, cy);
        settle(activity);
        assertEquals(EditorMode.TEXT, activity.editMode);
        assertEquals("One", ((EditText) activity.findViewById(R.id.text_input)).getText().toString());
        ((EditText) activity.findViewById(R.id.text_input)).setText("Two");
        // Editing changes the existing overlay view in place rather than adding a new one.
        click(activity, R.id.done_button_text_input);
        assertEquals("Two", ((TextView) text.findViewById(R.id.tvPhotoEditorText)).getText().toString());

        View trash = activity.findViewById(R.id.trash_bin_view);
        touch(activity, MotionEvent.ACTION_DOWN, cx, cy);
        // The first small move starts the drag, and the frame that follows lets the trash bin
        // appear and lay out before its position is read.
        touch(activity, MotionEvent.ACTION_MOVE, cx, cy + 30);
        frame(activity);
        int[] trashAt = new int[2];
        trash.getLocationInWindow(trashAt);
        touch(activity, MotionEvent.ACTION_MOVE, trashAt[0] + trash.getWidth() / 2f, trashAt[1] + trash.getHeight() / 2f);
        // Releasing over the trash must remove the view from the editor's list and detach it from
        // its parent.
        touch(activity, MotionEvent.ACTION_UP, trashAt[0] + trash.getWidth() / 2f, trashAt[1] + trash.getHeight() / 2f);
        settle(activity);
        assertFalse(activity.photoEditor.addedViews.contains(text));
        assertEquals(null, text.getParent());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        MainEditingActivity activity = open(photo());
        // Back does not close the editor straight away; it first shows a confirmation dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your current project will be lost",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    // ---- rules ----

    @Test
    public void premiumAndRewardFilters() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_filter_btn);
        // a premium filter shows the pack banner, and saving opens the shop instead
        tapItem(activity, R.id.filter_thumb_recyclerView, 20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_view).getVisibility());
        assertEquals("Get All Filters Pack", ((TextView) activity.findViewById(R.id.premium_text_View)).getText().toString());
        // While a premium filter is selected, saving opens the shop with the FILTER pack type and
        // does not save.
        click(activity, R.id.main_edit_check);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("FILTER", shop.getStringExtra("pack_type_key"));

        // a reward filter asks for a video; confirming is refused until it is watched
        tapItem(activity, R.id.filter_thumb_recyclerView, 10);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.premium_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_reward_view).getVisibility());
        // Confirming is refused while the filter is locked, so the panel stays in FILTER mode.
        click(activity, R.id.filter_tool_check);
        assertEquals(EditorMode.FILTER, activity.editMode);
        // Calling the handler directly stands for a finished video; it stores the current filter's
        // name as a JSON array in filter_reward.
        new AdRewardHandler(activity).onUserEarnedReward(REWARD);
        assertEquals("[\"" + activity.currentCustomFilter.preset.name + "\"]", prefs.getString("filter_reward", null));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.video_reward_view).getVisibility());
        // Once the filter is unlocked, the same confirm closes the panel.
        click(activity, R.id.filter_tool_check);
        assertEquals(EditorMode.NONE, activity.editMode);
    }

    @Test
    public void rewardAndPremiumStickers() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_sticker_btn);
        // Opens the third category through its tab so that its page is bound before stickerGrid
        // looks it up.
        tapItem(activity, R.id.rv_sticker_categories, 2);
        RecyclerView grid = stickerGrid(activity, 2);
        assertEquals(7, grid.getAdapter().getItemCount());
        // the third category: stickers 0..5 for a video, the rest premium
        tapItem(activity, grid, 6);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals("STICKER", shop.getStringExtra("pack_type_key"));
        int before = activity.photoEditor.addedViews.size();
        // Sticker 0 is a reward sticker, so tapping it shows the watch-video dialog and adds
        // nothing to the canvas.
        tapItem(activity, grid, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Watch ads to get this sticker", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("Watch Video", ((TextView) dialog.findViewById(R.id.bt_yes)).getText().toString());
        dialog.dismiss();
        assertEquals(before, activity.photoEditor.addedViews.size());
        // once the video is watched the sticker is free and lands on the canvas
        new AdRewardHandler(activity).onUserEarnedReward(REWARD);
        // The reward stores the sticker's asset path in sticker_reward.
        assertTrue(prefs.getString("sticker_reward", "").contains("stars/sticker_01.png"));
        // After the reward, the same sticker is free, and tapping it adds exactly one overlay
        // view.
        tapItem(activity, stickerGrid(activity, 2), 0);
        assertEquals(before + 1, activity.photoEditor.addedViews.size());
    }

    @Test
    public void filterThumbnailsJoinTheListOnTheMainThreadOnly() throws Exception {
        Intent intent = new Intent(app, MainEditingActivity.class).putExtra("PHOTO", photo());
        MainEditingActivity activity = Robolectric.buildActivity(MainEditingActivity.class, intent).setup().get();
        // the main thread's tasks one at a time, up to the one that gives the grid its list
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time until the filter grid gets its adapter. When
        // nothing is queued, the test sleeps so background work can post its next task; the 3000
        // limit keeps the loop finite.
        for (int i = 0; i < 3000 && activity.filterAdapter == null; i++) {
            if (main.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        // thumbnails are made meanwhile; until the main thread runs again the list the grid reads stays
        Thread.sleep(1500);
        assertEquals(0, activity.getCustomFilters().size());
        // Once the looper runs again, all 38 filters arrive.
        waitFor(activity, () -> activity.getCustomFilters().size() == 38);
    }

    @Test
    public void aFailedSaveTakesTheOverlayAwayAndSaysSo() throws Exception {
        MainEditingActivity activity = open(photo());
        View loading = activity.findViewById(R.id.v_loading_after_save);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));
        // the file can't be made: a plain file stands where the album folder goes
        album.getParentFile().mkdirs();
        assertTrue(album.createNewFile());
        click(activity, R.id.main_edit_check);
        // The folder failure is reported straight away: the loading overlay is hidden again and a
        // "Save Failed" toast appears.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());

        // the picture can't be written: a folder stands where the file of each coming second goes
        assertTrue(album.delete());
        long now = System.currentTimeMillis();
        // Creates a directory for the file name of each of the next 30 seconds, so whichever
        // second the save takes its name from, the target path is a directory and writing fails.
        // The pattern and locale must match the names the save produces.
        for (int second = 0; second < 30; second++) {
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(now + second * 1000L));
            assertTrue(new File(album, name + ".jpg").mkdirs());
        }
        // Clearing toasts first ensures the one checked later comes from the second save attempt.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(activity, R.id.main_edit_check);
        // This failure happens on the background save path, so the test waits for the toast.
        waitFor(activity, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading.getVisibility());
        // A failed save must not open the follow-up screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fontRewardIsStoredWhileEditingText() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_text_btn);
        // Font position 2 is selected, and fontPosition records the index.
        tapItem(activity, R.id.font_pick_recyclerView, 2);
        assertEquals(2, activity.fontPosition);
        new AdRewardHandler(activity).onUserEarnedReward(REWARD);
        // Fonts are unlocked by index, so the list holds the number 2 rather than a name.
        assertEquals("[2]", prefs.getString("font_reward", null));
    }

    @Test
    public void cancellingTextRestoresTheColour() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_text_btn);
        tapItem(activity, R.id.text_color_pick_recyclerView, 2);
        // Colour position 2 is black; white, the starting colour, is restored below.
        assertEquals(Color.BLACK, activity.textColor);
        // Back while editing text cancels the text session instead of asking to quit.
        activity.onBackPressed();
        settle(activity);
        assertEquals(EditorMode.NONE, activity.editMode);
        assertEquals(Color.WHITE, activity.textColor);
    }

    @Test
    public void undoRedoOrderAndCancelKeepsEarlierTexts() throws Exception {
        MainEditingActivity activity = open(photo());
        click(activity, R.id.add_text_btn);
        ((EditText) activity.findViewById(R.id.text_input)).setText("Kept");
        click(activity, R.id.done_button_text_input);
        View text = lastAdded(activity);

        click(activity, R.id.add_draw_btn);
        View undo = activity.findViewById(R.id.undo_btn);
        View redo = activity.findViewById(R.id.redo_btn);
        stroke(activity, 10, 100, 20);
        stroke(activity, 10, 100, 40);
        stroke(activity, 10, 100, 60);
        // peek returns the newest stroke, so redoing both undone strokes must bring this same
        // object back on top.
        Object third = activity.photoEditor.brushDrawingView.drawnPaths.peek();
        click(activity, R.id.undo_btn);
        click(activity, R.id.undo_btn);
        assertEquals(1, activity.photoEditor.brushDrawingView.drawnPaths.size());
        // The redo button is fully opaque while there is something to redo, and dims to 0.3 when
        // nothing is left.
        assertEquals(1.0f, redo.getAlpha(), 0f);
        click(activity, R.id.redo_btn);
        click(activity, R.id.redo_btn);
        assertEquals(3, activity.photoEditor.brushDrawingView.drawnPaths.size());
        assertEquals(third, activity.photoEditor.brushDrawingView.drawnPaths.peek());
        assertEquals(0.3f, redo.getAlpha(), 0f);
        // a new stroke after an undo drops what could be redone
        click(activity, R.id.undo_btn);
        // A new stroke after an undo clears the redo history: 2 strokes plus 1 new one gives 3,
        // and the redo click that follows changes nothing.
        stroke(activity, 10, 100, 80);
        assertEquals(0.3f, redo.getAlpha(), 0f);
        assertEquals(1.0f, undo.getAlpha(), 0f);
        click(activity, R.id.redo_btn);
        assertEquals(3, activity.photoEditor.brushDrawingView.drawnPaths.size());

        // confirm keeps the strokes; a later session's cancel removes only its own strokes
        click(activity, R.id.draw_tool_check);
        click(activity, R.id.add_draw_btn);
        stroke(activity, 10, 100, 100);
        assertEquals(4, activity.photoEditor.brushDrawingView.drawnPaths.size());
        // Cancel removes only the stroke drawn in this session (4 back to 3); earlier confirmed
        // strokes and the text view stay on the editor view.
        click(activity, R.id.draw_tool_cancel);
        assertEquals(3, activity.photoEditor.brushDrawingView.drawnPaths.size());
        assertTrue(activity.photoEditor.addedViews.contains(text));
        assertEquals(activity.findViewById(R.id.photoEditorView), text.getParent());
    }

    @Test
    public void aPhotoPast2048IsShownSmallerAndSavedFullUnderPicturesAppNameByTime() throws Exception {
        // 4100 pixels wide is past the 2048 limit in the test name; the height of 60 keeps the
        // file small.
        MainEditingActivity activity = open(photo(4100, 60));
        PhotoEditorView editorView = activity.findViewById(R.id.photoEditorView);
        Bitmap shown = ((BitmapDrawable) editorView.getSource().getDrawable()).getBitmap();
        // The shown bitmap has both sides halved: 4100 to 2050 and 60 to 30.
        assertEquals(2050, shown.getWidth());
        assertEquals(30, shown.getHeight());
        click(activity, R.id.main_edit_check);
        waitFor(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        File saved = new File(shadowOf(activity).getNextStartedActivity().getStringExtra("PHOTO"));
        assertEquals(app.getString(R.string.app_name), saved.getParentFile().getName());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                saved.getParentFile().getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        Bitmap picture = decode(saved);
        // the full-resolution photo, not the shown size
        assertEquals(4100, picture.getWidth());
        assertEquals(60, picture.getHeight());
        // A mid-photo pixel must stay within 6 per channel of the original colour, allowing only
        // for JPEG loss.
        assertTrue(near(picture.getPixel(2000, 30), PHOTO_COLOR, 6));
    }
}
