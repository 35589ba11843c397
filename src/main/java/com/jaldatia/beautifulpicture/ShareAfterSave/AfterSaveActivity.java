/*
 * Last screen after a save. onCreate shows the file from the PHOTO extra with Glide and gives each
 * button a throttled click listener with its own action object bound to this activity.
 * shareToPackage is the static helper that sends photoPath to one named app as an ACTION_SEND
 * intent. It uses a content URI from this app's FileProvider so the receiving app can read the
 * file.
 */
package com.jaldatia.beautifulpicture.ShareAfterSave;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ads.FinishActivityAction;
import app.ads.GoToShopAction;
import app.ads.OpenHomeAction;
import app.ads.ShareToFacebookAction;
import app.ads.ShareToGmailAction;
import app.ads.ShareToInstagramAction;
import app.ads.ShareToLineAction;
import app.ads.ShareToTwitterAction;
import app.util.EditorUtils;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaldatia.beautifulpicture.R;

import java.io.File;

/**
 * Shown after an editor saved an image (extra "PHOTO" = its path): shows it and offers to share
 * it to one app, to open the shop, to go home or to close.
 */
public final class AfterSaveActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Null when the launching intent has no PHOTO extra; the preview is then left empty.
     */
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_save);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        photoPath = getIntent().getStringExtra("PHOTO");
        if (photoPath != null) {
            Glide.with(this).load(new File(photoPath)).into((ImageView) findViewById(R.id.after_save_image));
        }
        // Only the listeners are set here; no action runs until its button is clicked.
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_after_save_close), new FinishActivityAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_after_save_shop), new GoToShopAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_after_save_home), new OpenHomeAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_share_facebook), new ShareToFacebookAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_share_gmail), new ShareToGmailAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_share_instagram), new ShareToInstagramAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_share_line), new ShareToLineAction(this));
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_share_twitter), new ShareToTwitterAction(this));
    }

    /**
     * Sends the saved image to the app with that package; when that app is not installed, says so
     * in a toast.
     */
    public static void shareToPackage(AfterSaveActivity activity, String packageName) {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest. A file outside the provider's configured paths makes
        // getUriForFile throw IllegalArgumentException.
        Uri image = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.photoPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        // Grants the target app read access to this one URI, which it needs to open the content.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a fixed package no chooser appears. If that app is not installed or has no matching
        // activity, startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only that exception is handled; others from startActivity propagate.
            Toast.makeText(activity, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
