/*
 * Redoes one step of the mask editor on the custom cutting screen. After logging a "cut_out_redo"
 * analytics event it reads the mask editor inside the drawing view. By the editor's current mode,
 * it moves the newest entry of that mode's redo stack back onto its undo stack, rebuilds the
 * working bitmap and canvas, and requests a redraw. UndoClickListener moves entries the opposite
 * way over the same stacks, so the two must stay mirrored. The undo and redo buttons are refreshed
 * after any branch, including when the stack was empty.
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

public final class RedoClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public RedoClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomCuttingImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // Without firebaseAnalytics set, the tap throws and no redo happens.
        if (firebaseAnalytics != null) {
            AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_redo", "value", "item_id", "cut_out_redo",
                    firebaseAnalytics, "cut_out_event");
            MaskEditView maskEditView = ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).maskEditView;
            // Mode ordinals: 0 = eraser, 1 = crop, 2 = restore
            int ordinal = maskEditView.currentMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // In crop mode the top of the drawn-paths stack is the current crop state.
                    // Example: drawn [A], redo [B]: redo gives drawn [A, B] and cropPathsBitmap
                    // rebuilt from B.
                    if (!maskEditView.cropRedoBitmapStack.isEmpty()) {
                        maskEditView.cropDrawnPathsBitmapStack.push(maskEditView.cropRedoBitmapStack.pop());
                        Bitmap newCropPathsBitmap = Bitmap.createBitmap(maskEditView.cropDrawnPathsBitmapStack.peek());
                        Intrinsics.checkNotNullExpressionValue(newCropPathsBitmap, "createBitmap(cropDrawnPathsBitmapStack.peek())");
                        maskEditView.cropPathsBitmap = newCropPathsBitmap;
                        Bitmap cropPathsBitmap = maskEditView.cropPathsBitmap;
                        if (cropPathsBitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cropPathsBitmap");
                            throw null;
                        }
                        // A new Canvas is bound to the replaced bitmap so later crop strokes land
                        // on it rather than on the earlier bitmap.
                        maskEditView.cropCanvas = new Canvas(cropPathsBitmap);
                        // The same two flags are set in each branch that changes state here and in
                        // UndoClickListener.
                        maskEditView.restoreRedrawPending = true;
                        maskEditView.redoStateCleared = false;
                        // Shows and animates the done-crop shadow only when its animation is not
                        // already running, so repeated redos do not restart it mid-play.
                        if (maskEditView.doneCropShadowButton != null && (!maskEditView.doneCropShadowAnimation
                                .hasStarted() || maskEditView.doneCropShadowAnimation.hasEnded())) {
                            View doneCropShadowButton = maskEditView.doneCropShadowButton;
                            if (doneCropShadowButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("doneCropShadowButton");
                                throw null;
                            }
                            EditorUtils.showView(doneCropShadowButton);
                            View shadowButtonToAnimate = maskEditView.doneCropShadowButton;
                            if (shadowButtonToAnimate == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("doneCropShadowButton");
                                throw null;
                            }
                            shadowButtonToAnimate.startAnimation(maskEditView.doneCropShadowAnimation);
                            View doneCropButton = maskEditView.doneCropButton;
                            if (doneCropButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("doneCropButton");
                                throw null;
                            }
                            EditorUtils.enableView(doneCropButton);
                        }
                        View doneCropButton = maskEditView.doneCropButton;
                        if (doneCropButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("doneCropButton");
                            throw null;
                        }
                        // After a crop redo the drawn stack holds at least one entry, so the
                        // done-crop button is enabled even when the shadow step above was skipped.
                        EditorUtils.enableView(doneCropButton);
                        maskEditView.invalidate();
                    }
                } else if (ordinal == 2 && !maskEditView.restoreRedoStack.isEmpty()) {
                    // In restore mode the overlay and additional bitmaps are re-initialized by the
                    // mask view; the entry moved between the stacks is not read in this branch.
                    maskEditView.restoreUndoStack.push(maskEditView.restoreRedoStack.pop());
                    maskEditView.initColorOverlayBitmap();
                    maskEditView.initAdditionalBitmap();
                    maskEditView.restoreRedrawPending = true;
                    maskEditView.redoStateCleared = false;
                    maskEditView.invalidate();
                }
            } else if (!maskEditView.eraserRedoStack.isEmpty()) {
                // In eraser mode the eraser paths bitmap is rebuilt from tempEraserBitmap; the
                // entry moved between the stacks is not read in this branch.
                maskEditView.eraserUndoStack.push(maskEditView.eraserRedoStack.pop());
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
                // Rebinding the canvas keeps new eraser strokes drawing onto the rebuilt bitmap.
                maskEditView.eraserCanvas = new Canvas(eraserPathsBitmap);
                maskEditView.restoreRedrawPending = true;
                maskEditView.redoStateCleared = false;
                maskEditView.invalidate();
            }
            // Runs for every mode, also when nothing was redone, so button states follow the
            // stacks as they now are.
            maskEditView.updateUndoRedoButtons();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
