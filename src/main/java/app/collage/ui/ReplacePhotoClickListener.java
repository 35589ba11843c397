/*
 * Click handler in the collage screen's single-piece menu. It closes that menu, opens the gallery
 * for exactly one picture and resets the puzzle view's touch state.
 */
package app.collage.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

public final class ReplacePhotoClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public ReplacePhotoClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored, so the same three steps run for any view this listener is
     * attached to.
     */
    @Override
    public final void onClick(View view) {
        // The piece menu may never have been shown. A null popup is skipped.
        PopupWindow popup = activity.singleImagePopup;
        // A local copy of the field is used, so a dismissed popup is checked and closed only once
        // per tap.
        if (popup != null) {
            popup.dismiss();
        }
        // Runs after the menu is closed and before the puzzle view call.
        activity.openGallery(1);
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).resetTouch();
    }
}
