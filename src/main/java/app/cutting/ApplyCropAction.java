/*
 * Runs the crop on the cutting screen's mask editor. It composites the current bitmap through the
 * drawn selection into cropTempBitmap, then clears the selection path and the crop history, and
 * disables the undo, redo and done controls before redrawing. All of this state is reached through
 * the activity's drawing view and its maskEditView fields, so those bitmaps and buttons must be
 * set before invocation. As a Function0, it returns Unit in every case.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import app.photo.mask.CuttingMode;
import app.photo.mask.MaskEditView;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// In crop mode, keeps only the selected area of the current bitmap and resets the crop controls.
public final class ApplyCropAction extends Lambda implements Function0 {
    public final CustomCuttingImageActivity activity;

    public ApplyCropAction(CustomCuttingImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // drawing_view must be a DrawingView, and the cast is made on every call before the mode
        // test.
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        // Does nothing outside crop mode, and the return value is the same either way.
        if (drawingView.getCurrentMode() == CuttingMode.CROP) {
            final MaskEditView maskEditView = drawingView.maskEditView;
            // The flag is raised before any bitmap work, so it is already set if a later null
            // check throws.
            maskEditView.cropRedrawPending = true;
            Bitmap tempBitmap = maskEditView.cropTempBitmap;
            // The throw is reached only while a field is still null, so these bitmaps and buttons
            // must be set up before this action can run.
            if (tempBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cropTempBitmap");
                throw null;
            }
            // The composite is written into cropTempBitmap itself, and no new bitmap is allocated.
            Canvas canvas = new Canvas(tempBitmap);
            Bitmap cropPathsBitmap = maskEditView.cropPathsBitmap;
            if (cropPathsBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cropPathsBitmap");
                throw null;
            }
            // Order matters here. The selection paths are drawn first, and then SRC_IN keeps the
            // current bitmap only where those paths left pixels.
            canvas.drawBitmap(cropPathsBitmap, 0f, 0f, maskEditView.bitmapPaint);
            // This xfermode stays set on the shared bitmapPaint after this call, so later draws
            // with that paint also use SRC_IN.
            maskEditView.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // This draw is at (0, 0) with no scaling, so its pixels line up with the selection
            // only when currentBitmap and cropTempBitmap have the same size.
            canvas.drawBitmap(maskEditView.currentBitmap, 0f, 0f, maskEditView.bitmapPaint);
            // The path and the crop undo/redo stacks are cleared because their steps were made
            // against the bitmap before this crop.
            maskEditView.path.reset();
            maskEditView.cropDrawnPathsBitmapStack.clear();
            maskEditView.cropRedoBitmapStack.clear();
            View undoButton = maskEditView.undoButton;
            if (undoButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("undoButton");
                throw null;
            }
            // The undo and redo buttons are disabled right after their stacks are emptied, so the
            // controls match the empty history.
            app.util.EditorUtils.disableView(undoButton);
            View redoButton = maskEditView.redoButton;
            if (redoButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("redoButton");
                throw null;
            }
            app.util.EditorUtils.disableView(redoButton);
            View doneCropShadowButton = maskEditView.doneCropShadowButton;
            if (doneCropShadowButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("doneCropShadowButton");
                throw null;
            }
            // The shadow button's animation is stopped first, and the field is then read and
            // null-checked a second time for the hide.
            doneCropShadowButton.clearAnimation();
            View shadowButtonToHide = maskEditView.doneCropShadowButton;
            if (shadowButtonToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("doneCropShadowButton");
                throw null;
            }
            app.util.EditorUtils.hideView(shadowButtonToHide);
            View doneCropButton = maskEditView.doneCropButton;
            if (doneCropButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("doneCropButton");
                throw null;
            }
            // Done is disabled once the selection path has been reset.
            app.util.EditorUtils.disableView(doneCropButton);
            // The redraw is requested last, after every field and control has been changed.
            maskEditView.invalidate();
        }
        return Unit.INSTANCE;
    }
}
