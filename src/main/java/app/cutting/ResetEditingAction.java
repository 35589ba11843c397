/*
 * Puts the mask editor back to the state it had when the image was loaded. invoke rebuilds
 * currentBitmap and tempEraserBitmap from originalBitmap, rebuilds the crop paths bitmap, empties
 * the six crop, eraser and restore undo/redo stacks, disables undo, redo and done-crop and hides
 * the done-crop shadow, then commits and redraws. It returns Unit so it can be passed as a Kotlin
 * Function0, as ResetClickListener does with its dialog.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.view.View;

import app.photo.mask.MaskEditView;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Restores the original bitmap and clears all undo/redo history of the editor.
public final class ResetEditingAction extends Lambda implements Function0 {
    public final CustomCuttingImageActivity activity;

    public ResetEditingAction(CustomCuttingImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        final DrawingView drawingView = (DrawingView) activity.findCachedViewById(R.id.drawing_view);
        final MaskEditView maskEditView = drawingView.maskEditView;
        maskEditView.cropRedrawPending = false;
        maskEditView.restoreRedrawPending = false;
        maskEditView.path.reset();
        // currentBitmap is rebuilt from originalBitmap and tempEraserBitmap from the new
        // currentBitmap, so this order must stay; swapping it would seed the eraser bitmap from
        // the edited image.
        Bitmap newCurrentBitmap = Bitmap.createBitmap(maskEditView.originalBitmap);
        Intrinsics.checkNotNullExpressionValue(newCurrentBitmap, "createBitmap(originalBitmap)");
        maskEditView.currentBitmap = newCurrentBitmap;
        Bitmap newTempEraserBitmap = Bitmap.createBitmap(maskEditView.currentBitmap);
        Intrinsics.checkNotNullExpressionValue(newTempEraserBitmap, "createBitmap(currentBitmap)");
        maskEditView.tempEraserBitmap = newTempEraserBitmap;
        maskEditView.initCropPathsBitmap();
        // All six stacks are emptied so undo and redo cannot step back into edits made before the
        // reset, which is why both buttons are disabled below.
        maskEditView.cropDrawnPathsBitmapStack.clear();
        maskEditView.cropRedoBitmapStack.clear();
        maskEditView.eraserUndoStack.clear();
        maskEditView.eraserRedoStack.clear();
        maskEditView.restoreUndoStack.clear();
        maskEditView.restoreRedoStack.clear();
        View undoButton = maskEditView.undoButton;
        // These views are late-initialised; if one is unset this throws with the stacks already
        // cleared but the buttons, commit and redraw not yet done.
        if (undoButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("undoButton");
            throw null;
        }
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
        app.util.EditorUtils.disableView(doneCropButton);
        // Commit and redraw come last, after every field holds its reset value.
        maskEditView.commitEdits();
        maskEditView.invalidate();
        return Unit.INSTANCE;
    }
}
