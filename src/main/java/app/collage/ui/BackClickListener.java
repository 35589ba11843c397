/*
 * Handles the collage editor's back button: it logs a collage_event analytics event tagged
 * collage_back, then hands off to the activity's normal back handling through onBackPressed.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public BackClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "collage_back");
        activity.firebaseAnalytics.logEvent("collage_event", bundle);
        activity.onBackPressed();
    }
}
