/*
 * Undoes one step of the mask editor on the custom cutting screen. After logging a "cut_out_undo"
 * analytics event it takes the mask editor from the drawing view. By the editor's current mode, it
 * moves the newest entry of that mode's undo stack onto the matching redo stack, rebuilds the
 * working bitmap and canvas, and requests a redraw; RedoClickListener reverses each move. An empty
 * undo stack changes nothing but the final button refresh.
 */
package app.cutting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.photo.mask.MaskEditView;
import app.util.EditorUtils;
import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class UndoClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public UndoClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // If firebaseAnalytics is unset the tap throws before any stack is touched.
        if (firebaseAnalytics != null) {
            AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_undo", "value", "item_id", "cut_out_undo",
                    firebaseAnalytics, "cut_out_event");
            MaskEditView maskEditView = ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).maskEditView;
            // Mode ordinals: 0 = eraser, 1 = crop, 2 = restore
            int ordinal = maskEditView.currentMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Restore mode: the overlay and additional bitmaps are re-initialized by the
                    // mask view; the entry moved to the redo stack is not read here.
                    if (ordinal == 2 && !maskEditView.restoreUndoStack.isEmpty()) {
                        maskEditView.restoreRedoStack.push(maskEditView.restoreUndoStack.pop());
                        maskEditView.initColorOverlayBitmap();
                        maskEditView.initAdditionalBitmap();
                        maskEditView.restoreRedrawPending = true;
                        maskEditView.redoStateCleared = false;
                        maskEditView.invalidate();
                    }
                } else if (!maskEditView.cropDrawnPathsBitmapStack.isEmpty()) {
                    // Crop mode. Example: drawn [A, B], redo []: one undo gives drawn [A], redo
                    // [B] and a bitmap rebuilt from A; a second gives drawn [], redo [B, A] and
                    // takes the else branch.
                    maskEditView.cropRedoBitmapStack.push(maskEditView.cropDrawnPathsBitmapStack.pop());
                    if (!maskEditView.cropDrawnPathsBitmapStack.isEmpty()) {
                        // With steps left, the crop bitmap is rebuilt from the new top of the
                        // drawn stack.
                        Bitmap newCropPathsBitmap = Bitmap.createBitmap(maskEditView.cropDrawnPathsBitmapStack.peek());
                        Intrinsics.checkNotNullExpressionValue(newCropPathsBitmap, "createBitmap(cropDrawnPathsBitmapStack.peek())");
                        maskEditView.cropPathsBitmap = newCropPathsBitmap;
                    } else {
                        Bitmap cropPathsBitmap = maskEditView.cropPathsBitmap;
                        if (cropPathsBitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropPathsBitmap");
                            throw null;
                        }
                        // With no steps left, the crop bitmap is cleared to fully transparent
                        // (color 0), the shadow animation is stopped and hidden, and done-crop is
                        // disabled. These reads of doneCropShadowButton throw if it was never set,
                        // unlike Redo, which checks it first.
                        cropPathsBitmap.eraseColor(0);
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
                        EditorUtils.hideView(shadowButtonToHide);
                        View doneCropButton = maskEditView.doneCropButton;
                        if (doneCropButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("doneCropButton");
                            throw null;
                        }
                        EditorUtils.disableView(doneCropButton);
                    }
                    Bitmap cropPathsBitmap = maskEditView.cropPathsBitmap;
                    if (cropPathsBitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cropPathsBitmap");
                        throw null;
                    }
                    // The canvas is rebound on both paths, so later crop strokes draw on whichever
                    // bitmap is now current.
                    maskEditView.cropCanvas = new Canvas(cropPathsBitmap);
                    // These are the same two flags as in every other state-changing branch here
                    // and in RedoClickListener.
                    maskEditView.restoreRedrawPending = true;
                    maskEditView.redoStateCleared = false;
                    maskEditView.invalidate();
                }
            } else if (!maskEditView.eraserUndoStack.isEmpty()) {
                // Eraser mode rebuilds eraserPathsBitmap from tempEraserBitmap and gives it a new
                // canvas; the moved entry is not read in this branch.
                maskEditView.eraserRedoStack.push(maskEditView.eraserUndoStack.pop());
                Bitmap tempEraserBitmap = maskEditView.tempEraserBitmap;
                if (tempEraserBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tempEraserBitmap");
                    throw null;
                }
                Bitmap newEraserPathsBitmap = Bitmap.createBitmap(tempEraserBitmap);
                Intrinsics.checkNotNullExpressionValue(newEraserPathsBitmap, "createBitmap(tempEraserBitmap)");
                maskEditView.eraserPathsBitmap = newEraserPathsBitmap;
                Bitmap eraserPathsBitmap = maskEditView.eraserPathsBitmap;
                if (eraserPathsBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eraserPathsBitmap");
                    throw null;
                }
                maskEditView.eraserCanvas = new Canvas(eraserPathsBitmap);
                maskEditView.restoreRedrawPending = true;
                maskEditView.redoStateCleared = false;
                maskEditView.invalidate();
            }
            // Runs in every mode, also when nothing was undone, so the undo and redo buttons match
            // the stacks afterwards.
            maskEditView.updateUndoRedoButtons();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
