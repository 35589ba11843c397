/*
 * Click handler behind the collage screen's add-pictures popup. It dismisses allImagesPopup if
 * there is one, asks the activity to open the gallery for the slots still empty, and then resets
 * touch on the puzzle view.
 */
package app.collage.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the all-images popup and opens the gallery for the slots not yet filled.
 */
public final class PickFromGalleryClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public PickFromGalleryClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This throws before any popup or layout is touched if the captured activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PopupWindow popupWindow = activity.allImagesPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The layout is read fresh on each tap, so its current area count is used.
        PuzzleLayout puzzleLayout = activity.puzzleLayout;
        if (puzzleLayout != null) {
            // The request is the area count minus the paths already chosen, e.g. 4 − 1 = 3. Without a layout,
            // no gallery is opened.
            activity.openGallery(puzzleLayout.getAreaCount() - activity.selectedPaths.size());
        }
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).resetTouch();
    }
}
