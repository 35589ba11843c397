/*
 * Places one loaded bitmap into the collage's puzzle view as a new piece, then advances the
 * activity's photo index and asks the activity to load the following piece. It reads and changes
 * the activity's piecePaths and currentPhotoIndex, so each run uses the path at the current index
 * and moves on by one.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AddBitmapToPuzzleTask implements Runnable {
    public final CollagePhotoEditActivity activity;
    public final Bitmap bitmap;

    public AddBitmapToPuzzleTask(CollagePhotoEditActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PuzzleView puzzleView = (PuzzleView) activity.findCachedViewById(R.id.puzzle);
        // The path is read before the index is incremented, so it pairs with the bitmap loaded for
        // the current position.
        String piecePath = activity.piecePaths.get(activity.currentPhotoIndex);
        Objects.requireNonNull(puzzleView);
        BitmapDrawable drawable = new BitmapDrawable(puzzleView.getResources(), bitmap);
        // Anti-aliasing and bitmap filtering smooth the image when the puzzle view scales or
        // rotates it.
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        puzzleView.addPiece(drawable, null, piecePath);
        activity.currentPhotoIndex++;
        // The index is advanced first so that loadPhotoPieces sees the next position.
        activity.loadPhotoPieces();
        Log.e("BITMAP: ", bitmap.toString());
    }
}
