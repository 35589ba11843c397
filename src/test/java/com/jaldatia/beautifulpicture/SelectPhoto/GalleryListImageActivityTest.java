/*
 * Checks the photo picker screen against three images served by the fake media store. It covers
 * ordering, album filtering, where a tap leads for each screen type, multi-selection and its limit
 * in Collage mode, the storage permission flow, back navigation and the banner. setUp resets the
 * static store and inserts the images out of date order, so any newest-first result must come from
 * the query's sort. open builds the activity from screenTypeKey and an optional maxCount. Helpers
 * find rows by adapter position and search the view tree for text.
 */
package com.jaldatia.beautifulpicture.SelectPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryListImageActivityTest {
    /**
     * OLD and MIDDLE share bucket 11 (Camera), while NEWEST is alone in bucket 22 (Shots). Their
     * dates of 100, 200 and 300 fix every expected order below.
     */
    private static final String OLD = "/sdcard/DCIM/Camera/old.jpg";
    private static final String NEWEST = "/sdcard/Pictures/Shots/newest.jpg";
    private static final String MIDDLE = "/sdcard/DCIM/Camera/middle.jpg";

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // install runs first, so the static rows from a previous test are gone before these three
        // inserts.
        FakeMediaProvider.install();
        FakeMediaProvider.addImage(app, OLD, 100, "11", "Camera");
        FakeMediaProvider.addImage(app, NEWEST, 300, "22", "Shots");
        FakeMediaProvider.addImage(app, MIDDLE, 200, "11", "Camera");
    }

    private static void settle() {
        // 50 ms of looper time lets the loading posts and the list layout finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private GalleryListImageActivity open(String screenType, int maxCount, boolean granted) {
        // Granted before the activity is built, so onCreate already sees the permission; without
        // it the screen asks for it instead.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(app, GalleryListImageActivity.class).putExtra("screenTypeKey", screenType);
        // maxCount is left out entirely when it is zero or less, leaving the screen on its own
        // default.
        if (maxCount > 0) {
            intent.putExtra("maxCount", maxCount);
        }
        ActivityController<GalleryListImageActivity> controller = Robolectric.buildActivity(GalleryListImageActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView recyclerView = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A null holder means the row is not laid out; the message names the position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void tapPhoto(Activity activity, int position) {
        row(activity, R.id.recyclerViewGallery, position).performClick();
        settle();
    }

    private static boolean checked(Activity activity, int position) {
        // A photo counts as selected when its check mark is visible.
        return row(activity, R.id.recyclerViewGallery, position).findViewById(R.id.check_view).getVisibility() == View.VISIBLE;
    }

    private static String albumTitle(Activity activity, int position) {
        return ((TextView) row(activity, R.id.album_list_recyclerView, position).findViewById(R.id.album_title)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text. It is used for
     * the Snackbar, which ShadowToast does not record.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsEveryImageNewestFirstWithAlbumStrip() {
        GalleryListImageActivity activity = open("EditImage", 0, true);

        // Newest first across all albums, and the grid lays out all three.
        assertEquals(Arrays.asList(NEWEST, MIDDLE, OLD), activity.galleryPaths);
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGallery);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());
        RecyclerView albums = activity.findViewById(R.id.album_list_recyclerView);
        assertEquals(3, albums.getAdapter().getItemCount());
        // The strip starts with All, then Shots before Camera, matching the dates of each album's
        // newest photo (300, then 200). An album's cover is its newest photo, so MIDDLE for
        // Camera.
        assertEquals("All", albumTitle(activity, 0));
        assertEquals("Shots", albumTitle(activity, 1));
        assertEquals("Camera", albumTitle(activity, 2));
        assertEquals(NEWEST, activity.albums.get(0).coverPath);
        assertEquals(MIDDLE, activity.albums.get(2).coverPath);
    }

    @Test
    public void albumTapFiltersTheGridAndAllShowsEverything() {
        GalleryListImageActivity activity = open("EditImage", 0, true);

        // Tapping Camera at position 2 narrows the grid to its two photos, still newest first.
        // That album is marked at full alpha, and the others drop to 0.5.
        row(activity, R.id.album_list_recyclerView, 2).performClick();
        settle();
        assertEquals(Arrays.asList(MIDDLE, OLD), activity.galleryPaths);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerViewGallery)).getChildCount());
        assertEquals(1f, row(activity, R.id.album_list_recyclerView, 2).findViewById(R.id.album_view).getAlpha(), 0f);
        assertEquals(0.5f, row(activity, R.id.album_list_recyclerView, 0).findViewById(R.id.album_view).getAlpha(), 0f);

        // All, at position 0, brings back every image.
        row(activity, R.id.album_list_recyclerView, 0).performClick();
        settle();
        assertEquals(Arrays.asList(NEWEST, MIDDLE, OLD), activity.galleryPaths);
    }

    @Test
    public void photoTapOpensTheEditorOfTheScreenWithThePhoto() {
        Object[][] cases = {
                {"EditImage", MainEditingActivity.class},
                {"VelraNor", VelraNorActivity.class},
                {"CustomCutting", CustomCuttingImageActivity.class},
        };
        for (Object[] screen : cases) {
            GalleryListImageActivity activity = open((String) screen[0], 0, true);
            // Position 1 is MIDDLE in newest-first order.
            tapPhoto(activity, 1);

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            assertEquals(MIDDLE, started.getStringExtra("PHOTO"));
            // Right after the tap the touch-blocking view shows, and the picker only finishes once
            // 300 ms of looper time have passed.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.v_ignore_touching).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void collageSelectsPhotosAndReturnsThemOnCheck() {
        GalleryListImageActivity activity = open("Collage", 4, true);
        // In Collage mode the check button shows, but stays disabled and at alpha 0.3 until a
        // photo is picked.
        View check = activity.findViewById(R.id.btn_gallery_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertFalse(check.isEnabled());
        assertEquals(0.3f, check.getAlpha(), 0f);

        tapPhoto(activity, 0);
        assertTrue(checked(activity, 0));
        assertTrue(check.isEnabled());
        tapPhoto(activity, 2);
        // Tapping a selected photo again deselects it: 0 and 2 stay picked, while 1 is toggled on
        // and then off.
        tapPhoto(activity, 1);
        tapPhoto(activity, 1);
        assertFalse(checked(activity, 1));
        assertTrue(checked(activity, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        check.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result lists paths in the order they were picked: NEWEST at position 0 before OLD at
        // position 2.
        assertEquals(new ArrayList<>(Arrays.asList(NEWEST, OLD)), shadow.getResultIntent().getStringArrayListExtra("collagePaths"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collageStopsAtMaxCountWithASnackbar() {
        GalleryListImageActivity activity = open("Collage", 2, true);
        tapPhoto(activity, 0);
        tapPhoto(activity, 1);
        assertFalse(showsText(activity.getWindow().getDecorView(), "Cannot select more photo!"));

        // With maxCount 2, the third tap is refused, leaves the photo unchecked and shows the
        // Snackbar message.
        tapPhoto(activity, 2);
        assertEquals(Arrays.asList(NEWEST, MIDDLE), activity.selectedPaths);
        assertFalse(checked(activity, 2));
        assertTrue(showsText(activity.getWindow().getDecorView(), "Cannot select more photo!"));
    }

    @Test
    public void bgCuttingReturnsThePathAsData() {
        GalleryListImageActivity activity = open("SelectBgCutting", 0, true);
        // In SelectBgCutting mode the tap starts nothing; it returns the path itself as the
        // result's data Uri.
        tapPhoto(activity, 2);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(OLD, shadowOf(activity).getResultIntent().getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionIsAskedAndRefusalLoadsNothing() {
        GalleryListImageActivity activity = open("EditImage", 0, false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission, the screen requests READ_EXTERNAL_STORAGE with code 69 and lists
        // nothing yet.
        assertEquals(69, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(activity.galleryPaths.isEmpty());

        // A denial shows a toast and leaves the list empty; a later grant through the same
        // callback loads all three images.
        activity.onRequestPermissionsResult(69, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.galleryPaths.isEmpty());

        activity.onRequestPermissionsResult(69, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, activity.galleryPaths.size());
    }

    @Test
    public void backFinishesWithTheBottomDownAnimation() {
        GalleryListImageActivity activity = open("EditImage", 0, true);
        activity.findViewById(R.id.btn_gallery_back).performClick();

        assertTrue(activity.isFinishing());
        // Back finishes with bottom_down as the exit transition.
        assertEquals(R.anim.bottom_down, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void bannerIsHiddenOnlyWhenSomethingWasBought() {
        assertEquals(View.VISIBLE, open("EditImage", 0, true).findViewById(R.id.ad_view_gallery_select_container).getVisibility());

        // commit writes synchronously, so the next screen built reads unlock_stickers as true and
        // hides the banner container.
        app.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE).edit().putBoolean("unlock_stickers", true).commit();
        assertEquals(View.GONE, open("EditImage", 0, true).findViewById(R.id.ad_view_gallery_select_container).getVisibility());
    }
}
