/*
 * Lets the user pick device images from a three-column grid, with a horizontal album strip above
 * it, and routes the choice by the HomeAction named in the screenTypeKey extra. onCreate attaches
 * an adaptive banner, wires both adapters to lists this activity owns, and loads images from
 * MediaStore once read permission is held. That load runs either at once or from
 * onRequestPermissionsResult. In Collage mode the check button returns selectedPaths, and in
 * SelectBgCutting mode the chosen URI goes back as the result. Editor modes start an editor with
 * the PHOTO extra and close this screen shortly after.
 */
package com.jaldatia.beautifulpicture.SelectPhoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager;
import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Utils.JNIManager;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.home.navigation.HomeAction;
import app.gallery.AlbumAdapter;
import app.gallery.AlbumSelectHandler;
import app.gallery.GalleryAdListener;
import app.gallery.PhotoAdapter;
import app.gallery.PhotoSelectHandler;
import app.util.EditorUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.xiaopo.flying.poiphoto.PhotoDateComparator;
import com.xiaopo.flying.poiphoto.PhotoManager;
import com.xiaopo.flying.poiphoto.datatype.Album;
import com.xiaopo.flying.poiphoto.datatype.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GalleryListImageActivity extends AppCompatActivity {

    public AlbumAdapter albumGalleryAdapter;
    public SpeedyLinearLayoutManager albumGalleryLayoutManager;
    /**
     * Checked in onStart; while it is false and no unlock is owned, every start requests another
     * ad.
     */
    public boolean adLoaded;
    public AdView adView;
    public PhotoAdapter galleryAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * The photo grid shows this list; loadGalleryImages seeds it with every image, in the same
     * order as imagePaths.
     */
    public ArrayList<String> galleryPaths = new ArrayList<>();
    /**
     * Taken from the maxCount extra in onCreate, with 1 when the extra is absent.
     */
    public int maxCount = 1;
    /**
     * Holds the paths picked for a collage; while it is empty, updateCheckButton keeps the check
     * button dimmed and disabled.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * Holds every device image path in sorted order, kept separate from galleryPaths; the All
     * album's cover is its first entry.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Replaced in onCreate before any click handler can read it.
     */
    public HomeAction screenType = HomeAction.None;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_list_image);

        adView = new AdView(this);
        // The ad unit id comes from native code through JNIManager.
        adView.setAdUnitId(JNIManager.key2FromJNI());
        adView.setAdSize(getAdSize());
        ((LinearLayout) findCachedViewById(R.id.ad_view_gallery_select_container)).addView(adView);
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) findCachedViewById(R.id.ad_view_gallery_select_container))
                .getLayoutParams();
        // Converts the adaptive size's dp height to pixels, so the container has its final height
        // before any ad loads.
        layoutParams.height = (int) EditorUtils.dpToPx(getAdSize().getHeight(), this);
        ((LinearLayout) findCachedViewById(R.id.ad_view_gallery_select_container)).setLayoutParams(layoutParams);

        String screenTypeName = getIntent().getStringExtra("screenTypeKey");
        // A missing extra falls back to None; a string that names no HomeAction constant makes
        // valueOf throw IllegalArgumentException, and onCreate fails.
        screenType = HomeAction.valueOf(screenTypeName == null ? HomeAction.None.name() : screenTypeName);
        maxCount = getIntent().getIntExtra("maxCount", 1);

        // Only Collage mode shows the check button; every other mode hides it with makeInvisible.
        if (screenType == HomeAction.Collage) {
            EditorUtils.showView((ImageView) findCachedViewById(R.id.btn_gallery_check));
        } else {
            EditorUtils.makeInvisible((ImageView) findCachedViewById(R.id.btn_gallery_check));
        }
        // No selection exists yet, so the button starts at 0.3 alpha and disabled.
        updateCheckButton();

        albumGalleryAdapter = new AlbumAdapter(albums);
        ((RecyclerView) findCachedViewById(R.id.album_list_recyclerView)).setAdapter(albumGalleryAdapter);
        albumGalleryLayoutManager = new SpeedyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) findCachedViewById(R.id.album_list_recyclerView)).setLayoutManager(albumGalleryLayoutManager);
        albumGalleryAdapter.listener = new AlbumSelectHandler(this);

        galleryAdapter = new PhotoAdapter(galleryPaths);
        ((RecyclerView) findCachedViewById(R.id.recyclerViewGallery)).setAdapter(galleryAdapter);
        gridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) findCachedViewById(R.id.recyclerViewGallery)).setLayoutManager(gridLayoutManager);
        galleryAdapter.listener = new PhotoSelectHandler(this);

        // Before Android 6.0 the permission is granted at install, so images load at once; on
        // newer versions without it, the request uses code 69, which onRequestPermissionsResult
        // matches before loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 69);
        } else loadGalleryImages();

        ((ImageView) findCachedViewById(R.id.btn_gallery_check)).setOnClickListener(view -> {
            // The paths go back under collagePaths with RESULT_OK; in any other mode the click
            // does nothing.
            if (screenType == HomeAction.Collage) {
                Intent returnIntent = new Intent();
                returnIntent.putStringArrayListExtra("collagePaths", selectedPaths);
                setResult(Activity.RESULT_OK, returnIntent);
                // super.finish() bypasses this class's override, so the exit animation is started
                // explicitly on the next line.
                super.finish();
                EditorUtils.animateBottomDownExit(this);
            }
        });

        ((ImageView) findCachedViewById(R.id.btn_gallery_back)).setOnClickListener(view -> {
            super.finish();
            EditorUtils.animateBottomDownExit(this);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Any purchased unlock removes the banner.
        SharedPreferences sharedPreferences = getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE);
        boolean isPremium = sharedPreferences.getBoolean("unlock_all", false)
                || sharedPreferences.getBoolean("remove_ads", false)
                || sharedPreferences.getBoolean("unlock_fonts", false)
                || sharedPreferences.getBoolean("unlock_filters", false)
                || sharedPreferences.getBoolean("unlock_cut_out", false)
                || sharedPreferences.getBoolean("unlock_stickers", false)
                || sharedPreferences.getBoolean("unlock_collages", false);
        if (isPremium) {
            EditorUtils.hideView((LinearLayout) findCachedViewById(R.id.ad_view_gallery_select_container));
        } else if (!adLoaded) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new GalleryAdListener(this));
        }
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void finish() {
        super.finish();
        EditorUtils.animateBottomDownExit(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The child's list arrives under the paths key; a null intent or an empty list returns
        // before the request code is checked.
        ArrayList<String> data = intent == null ? null : intent.getStringArrayListExtra("paths");
        if (data == null || data.isEmpty()) {
            return;
        }
        // Only request code 94 with RESULT_OK opens the editor, and only with the first path; any
        // further paths are ignored.
        if (requestCode == 94 && resultCode == Activity.RESULT_OK) {
            String first = data.get(0);
            if (first != null) {
                launchEditor(first);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only for request code 69 with a first result of PERMISSION_GRANTED; an
        // empty grantResults array, which Android sends when a request is interrupted, or any
        // other request code shows the toast instead.
        boolean granted = requestCode == 69 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) loadGalleryImages();
        else Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts on one chosen image according to screenType: it returns the image to the caller, starts
     * an editor, or does nothing when no branch matches.
     */
    public final void launchEditor(String selectedUri) {
        // Background-cutting mode opens no editor; it hands the URI back to the activity that
        // started this one and closes.
        if (screenType == HomeAction.SelectBgCutting) {
            Intent data = new Intent();
            data.setData(Uri.parse(selectedUri));
            setResult(Activity.RESULT_OK, data);
            super.finish();
            EditorUtils.animateBottomDownExit(this);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("PHOTO", selectedUri);
        // Positions of the editor screens within HomeAction.
        Intent intent;
        // For example, ordinal 5 opens VelraNorActivity; any ordinal other than 4, 5 or 7 leaves
        // intent null, so the method returns with this screen still open.
        switch (screenType.ordinal()) {
            case 4:
                intent = new Intent(this, MainEditingActivity.class);
                break;
            case 5:
                intent = new Intent(this, VelraNorActivity.class);
                break;
            case 7:
                intent = new Intent(this, CustomCuttingImageActivity.class);
                break;
            default:
                intent = null;
                break;
        }

        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
            // new Handler() binds to the calling thread's Looper, here the main thread, and closes
            // this screen 300 ms after the editor is started.
            new Handler().postDelayed(() -> {
                super.finish();
                EditorUtils.animateBottomDownExit(this);
            }, 300L);
        }
    }

    public final void loadGalleryImages() {
        // Its contentResolver is queried directly here, and the same instance supplies the date
        // comparator used below.
        PhotoManager albumLoader = new PhotoManager(this);
        ArrayList<Photo> imageItems = new ArrayList<>();
        String[] projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED};
        // SQL returns rows in ascending modification date, but the list is re-sorted below with
        // PhotoDateComparator, so the comparator decides the final order.
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED;
        Cursor cursor = albumLoader.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        // A null cursor, or one with no rows, leaves imageItems empty; the All album is still
        // added, without a cover.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // getColumnIndex finds each column because all three are in the projection.
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                imageItems.add(new Photo(data, dateAdded, dateModified));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        Collections.sort(imageItems, new PhotoDateComparator(albumLoader));
        for (Photo entry : imageItems) imagePaths.add(entry.path);
        // Appends rather than replaces, so this method expects to run once per screen; a second
        // run would repeat every path in the grid and every album in the strip.
        galleryPaths.addAll(imagePaths);
        galleryAdapter.notifyDataSetChanged();

        PhotoManager albumManager = new PhotoManager(this);
        Album allAlbumImagesItem = new Album();
        allAlbumImagesItem.name = "All";
        allAlbumImagesItem.id = "All";
        // The first path after sorting becomes the All cover; for an empty gallery, coverPath
        // keeps the value Album starts with.
        if (!imagePaths.isEmpty()) allAlbumImagesItem.coverPath = imagePaths.get(0);
        // All always comes first in the strip, ahead of the albums that PhotoManager.getAlbum
        // returns.
        albums.add(allAlbumImagesItem);
        for (Album album : albumManager.getAlbum()) {
            albums.add(album);
        }
        albumGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Gives full alpha and enables the button when at least one path is selected, and 0.3 alpha
     * and disabled when none is.
     */
    public final void updateCheckButton() {
        ImageView checkButton;
        boolean enabled;
        if (selectedPaths.size() > 0) {
            ((ImageView) findCachedViewById(R.id.btn_gallery_check)).setAlpha(1f);
            checkButton = (ImageView) findCachedViewById(R.id.btn_gallery_check);
            enabled = true;
        } else {
            ((ImageView) findCachedViewById(R.id.btn_gallery_check)).setAlpha(0.3f);
            checkButton = (ImageView) findCachedViewById(R.id.btn_gallery_check);
            enabled = false;
        }
        checkButton.setEnabled(enabled);
    }

    /**
     * Recomputed on each call; onCreate calls it twice, for the ad and for the container height,
     * and both calls read the same display width.
     */
    public final AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        // Converts the screen width to dp and truncates it; for example, 1080 px at density 2.75
        // gives 392.7, so a 392 dp wide anchored adaptive banner is requested.
        int adWidth = (int) (metrics.widthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
