/*
 * Exercises the home screen and the policy screen under Robolectric: tiles, the bottom bar and
 * drawer rows are clicked or tapped with touch events, and each test reads the started intents,
 * requested permissions and toasts back from the shadows. Every test builds its own MainActivity
 * with setup(), and frames() advances the main looper when the drawer has to move. PhotoStore is
 * registered under MediaStore's authority so the camera path's insert and query reach it and yield
 * a fixed row and file path. The tests call listener and result methods directly, such as the
 * interstitial's onAdClosed and onRequestPermissionsResult, instead of waiting for real ads or
 * dialogs.
 */
package com.jaldatia.beautifulpicture.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaldatia.beautifulpicture.CustomApplication;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home.navigation.HomeAction;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so this is read afresh every time.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    private static MainActivity home() {
        // setup() runs create, start, resume and visible, so the views are laid out and clickable
        // when the test starts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets a second of frames pass, drawn as the screen would draw them. */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws for a zero width or
        // height; one canvas is reused for every frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            // Sixty steps of 16 ms move the looper clock about a second forward, drawing after
            // each step as a display would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 20 ms apart and sharing one down time, make a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The MediaStore as the camera path uses it: an inserted row gets its file path. */
    public static class PhotoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns the given URI with id 1 appended, whatever values are passed.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, and the single value in the row for id 1
            // means the projection must have exactly one column; any other id gives an empty
            // cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("1")) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/photo.jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Each tile opens its screen; edit, face and cut-out go through the gallery with their HomeAction. */
    @Test
    public void tilesOpenTheirScreens() {
        MainActivity home = home();
        ShadowActivity shadow = shadowOf(home);
        // The tile and screenTypeKey arrays run in parallel: each of these tiles must open the
        // gallery with its matching key and the no-animation flag.
        int[] galleryTiles = {R.id.edit_image, R.id.face__icon_view, R.id.custom_cut_icon_view};
        String[] screenTypes = {"EditImage", "VelraNor", "CustomCutting"};
        for (int i = 0; i < galleryTiles.length; i++) {
            home.findViewById(galleryTiles[i]).performClick();
            Intent gallery = shadow.getNextStartedActivity();
            assertEquals(GalleryListImageActivity.class.getName(), gallery.getComponent().getClassName());
            assertEquals(screenTypes[i], gallery.getStringExtra("screenTypeKey"));
            assertTrue((gallery.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        }
        home.findViewById(R.id.collage_icon_view).performClick();
        assertEquals(CollagePhotoEditActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.bottom_bar_shop).performClick();
        assertEquals(ShopActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening the shop must set bottom_up as the enter transition.
        assertEquals(R.anim.bottom_up, shadow.getPendingTransitionEnterAnimationResourceId());
    }

    /** When an interstitial closes, the waiting screen shows and the tile's screen opens. */
    @Test
    public void closedInterstitialOpensTheChosenScreen() {
        MainActivity home = home();
        home.screenType = HomeAction.CustomCutting;
        // No ad is ever loaded; calling the listener directly simulates the close, and the screen
        // opened follows screenType, so it is set first.
        home.interstitialAd.getAdListener().onAdClosed();
        assertEquals(View.VISIBLE, home.findViewById(R.id.v_loading_home).getVisibility());
        // After the close, adsEnabled on the application is false.
        assertFalse(((CustomApplication) home.getApplication()).adsEnabled);
        assertEquals("CustomCutting", shadowOf(home).getNextStartedActivity().getStringExtra("screenTypeKey"));
        home.screenType = HomeAction.EditImage;
        home.interstitialAd.getAdListener().onAdClosed();
        assertEquals("EditImage", shadowOf(home).getNextStartedActivity().getStringExtra("screenTypeKey"));
    }

    /** The camera button takes a photo into a new MediaStore row and hands its path to the editor. */
    @Test
    public void cameraPhotoReachesTheEditor() {
        // Both permissions and the provider must be in place before the activity is built, so the
        // tap goes straight to the capture request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
        MainActivity home = home();
        HomeBottomBar bar = home.findViewById(R.id.homeBottomBar);
        // Drawing the bar once before the tap runs its onDraw, as a shown screen would have.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(bar, bar.centerX, bar.centerY);

        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1001, capture.requestCode);
        // EXTRA_OUTPUT must be exactly the URI PhotoStore's insert returned.
        assertEquals("content://media/external/images/media/1", capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());

        // Feeding RESULT_OK for the capture intent back to the home screen must start the editor
        // with the path PhotoStore's query returned for that row.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MainEditingActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/photo.jpg", editor.getStringExtra("PHOTO"));
    }

    /** Without the permissions the camera asks for them (code 1000); a refusal only says so. */
    @Test
    public void cameraAsksForPermissions() {
        MainActivity home = home();
        HomeBottomBar bar = home.findViewById(R.id.homeBottomBar);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // A tap in the bar's bottom-left corner, away from its centre, must request nothing.
        tap(bar, 1, bar.getHeight() - 1);
        assertNull(shadowOf(home).getLastRequestedPermission());
        tap(bar, bar.centerX, bar.centerY);
        assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);
        // With permissions missing, the centre tap asks for them with code 1000 and starts no
        // capture.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        // One denied entry among the results is enough to show the denial toast.
        home.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    /** The menu opens the drawer, its rows lead where they say, close and back shut it. */
    @Test
    public void drawerRows() {
        MainActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.bottom_bar_menu).performClick();
        frames(home);
        // The drawer opens from the end side; frames() lets it slide before visibility is checked.
        assertTrue(drawer.isDrawerVisible(Gravity.END));
        home.findViewById(R.id.btn_close_menu_view).performClick();
        frames(home);
        assertFalse(drawer.isDrawerVisible(Gravity.END));

        RecyclerView rows = home.findViewById(R.id.navigation_rv);
        // Expected data strings for the first three rows, the first built from the package name;
        // the fourth row opens the policy screen in About mode instead.
        String[] expected = {"market://details?id=" + home.getPackageName(),
                "https://docs.google.com/document/d/DOCUMENT_ID_1", "https://docs.google.com/document/d/DOCUMENT_ID_2"};
        // Rows are reached by child index, so at least four rows must be laid out on screen.
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            tap(rows, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
            Intent next = shadowOf(home).getNextStartedActivity();
            if (i < 3) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(expected[i], next.getDataString());
            } else {
                assertEquals(PolicyWebViewActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("About", next.getStringExtra("screen_type"));
            }
        }
        // with no store app installed, Rate Us says so
        shadowOf(app).checkActivities(true);
        View rate = rows.getChildAt(0);
        tap(rows, rate.getWidth() / 2f, rate.getTop() + rate.getHeight() / 2f);
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.bottom_bar_menu).performClick();
        frames(home);
        // Back with the drawer open must close the drawer and leave the home screen running.
        home.onBackPressed();
        frames(home);
        assertFalse(drawer.isDrawerVisible(Gravity.END));
        assertFalse(home.isFinishing());
    }

    /** Any purchase flag hides the home banner; without one it waits for its ad. */
    @Test
    public void purchaseFlagsHideTheBanner() {
        // Without purchase flags the banner is INVISIBLE while it waits; after unlock_stickers is
        // committed synchronously, a newly built home screen reads it and hides the banner with
        // GONE.
        assertEquals(View.INVISIBLE, home().findViewById(R.id.ad_view_home).getVisibility());
        app.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE).edit().putBoolean("unlock_stickers", true).commit();
        assertEquals(View.GONE, home().findViewById(R.id.ad_view_home).getVisibility());
    }

    /** About shows the about view; Policy loads its page in the web view; back closes. */
    @Test
    public void policyScreen() {
        // With screen_type About the about view shows and the web view stays hidden.
        PolicyWebViewActivity about = Robolectric.buildActivity(PolicyWebViewActivity.class,
                new Intent(app, PolicyWebViewActivity.class).putExtra("screen_type", "About")).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_app_view).getVisibility());
        assertEquals(View.INVISIBLE, about.findViewById(R.id.policy_webView).getVisibility());

        PolicyWebViewActivity policy = Robolectric.buildActivity(PolicyWebViewActivity.class,
                new Intent(app, PolicyWebViewActivity.class).putExtra("screen_type", "Policy")).setup().get();
        WebView web = policy.findViewById(R.id.policy_webView);
        // With screen_type Policy the web view loads the policy page, read back through the web
        // view's shadow, and the about view is gone.
        assertEquals("https://docs.example/document/d/policy-1", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, policy.findViewById(R.id.about_app_view).getVisibility());
        // The back button finishes the policy screen.
        policy.findViewById(R.id.btn_back_policy).performClick();
        assertTrue(policy.isFinishing());
    }
}
