/*
 * Handles the delete action from the single-image popup. It closes the popup, drops the handled
 * piece's path from the activity's selectedPaths, refills the piece with the placeholder
 * background and clears the handling state.
 */
package app.collage.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class DeletePieceClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public DeletePieceClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PopupWindow popupWindow = activity.singleImagePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        String piecePath = ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).getHandlingPiece().path;
        int size = activity.selectedPaths.size();
        int index = 0;
        // Only the first matching path is removed, so a duplicate path stays in the list, and if
        // none matches the list is unchanged. Breaking right after remove also avoids walking the
        // shortened list with the old size.
        while (index < size) {
            int next = index + 1;
            if (Intrinsics.areEqual(piecePath, activity.selectedPaths.get(index))) {
                activity.selectedPaths.remove(index);
                break;
            }
            index = next;
        }
        // put the placeholder background back into the handled piece
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).replace(ContextCompat.getDrawable(activity, R.drawable.layout_collage_item_bg), "1");
        ((PuzzleView) activity.findCachedViewById(R.id.puzzle)).clearHandling();
    }
}
