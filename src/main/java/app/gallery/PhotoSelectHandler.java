/*
 * Handles a picked photo path on the gallery screen as a one-argument Kotlin callback. In collage
 * mode it toggles the path in the activity's selectedPaths, refuses additions once maxCount paths
 * are held, then gives that list to the photo adapter, refreshes it and updates the check button.
 * In every other mode it shows the v_ignore_touching view and launches the editor on the path.
 */
package app.gallery;

import android.view.View;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;
import com.google.android.material.snackbar.Snackbar;

import app.home.navigation.HomeAction;

import app.util.EditorUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PhotoSelectHandler extends Lambda implements Function1 {
    public final GalleryListImageActivity activity;

    @Override
    public Object invoke(Object pathObject) {
        // The cast throws ClassCastException if anything other than a String is passed.
        String path = (String) pathObject;
        // collage mode toggles a multi-selection, other modes open the picked photo right away
        if (this.activity.screenType == HomeAction.Collage) {
            // Removal works even at the cap, so a full selection can still be changed.
            if (this.activity.selectedPaths.contains(path)) {
                this.activity.selectedPaths.remove(path);
            } else {
                // Example: with maxCount 9 and 9 paths held, 9 < 9 fails and the snackbar shows
                // instead of adding.
                int selectedCount = this.activity.selectedPaths.size();
                // maxCount caps collage picks; at the cap the path is not added, and only a
                // short snackbar is made.
                if (selectedCount < this.activity.maxCount) {
                    this.activity.selectedPaths.add(path);
                } else {
                    // If the layout lacks the ad container, findViewById returns null and
                    // Snackbar.make throws.
                    Snackbar.make(this.activity.findViewById(R.id.ad_view_gallery_select_container), "Cannot select more photo!", Snackbar.LENGTH_SHORT).show();
                }
            }

            PhotoAdapter adapter = this.activity.galleryAdapter;

            ArrayList<String> selectedPaths = this.activity.selectedPaths;
            // The adapter gets the same list object, so later edits to selectedPaths are shared
            // with it.
            adapter.selectedPhotos = selectedPaths;
            adapter.notifyDataSetChanged();
            this.activity.updateCheckButton();
        } else {
            View ignoreTouchView = this.activity.findCachedViewById(R.id.v_ignore_touching);
            // The view is shown before launchEditor runs and is not hidden again here.
            EditorUtils.showView(ignoreTouchView);
            this.activity.launchEditor(path);
        }


        return Unit.INSTANCE;
    }

    public PhotoSelectHandler(GalleryListImageActivity activity) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.activity = activity;
    }
}
