/*
 * Implements a mask editor over a bitmap with three modes. CROP marks regions with
 * semi-transparent red strokes, RESTORE paints pixels of the fitted original back in under a green
 * overlay, and ERASER clears pixels of the working bitmap to transparent. The stroke geometry and
 * touch action arrive through path and currentMotionEventAction, and onDraw does all the work: it
 * renders the frame and, on ACTION_UP, records an undo entry for the current mode. onSizeChanged
 * fits originalBitmap to the view and rebuilds every working bitmap. setCurrentMode commits
 * restored pixels into currentBitmap through commitEdits, and a ScaleGestureDetector zooms and
 * pans by scaling and translating the view itself.
 */
package app.photo.mask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

@SuppressLint({"ViewConstructor"})

public final class MaskEditView extends View implements ScaleGestureDetector.OnScaleGestureListener {
    // When false, strokes are still rendered but no undo entry is recorded on ACTION_UP in any
    // mode. It also selects the gray or black cursor ring instead of the colored one.
    public boolean drawingEnabled;
    // The stroke in progress. onDraw draws it on every normal frame and resets it on ACTION_UP, in
    // zoom redraws and on a mode change, so it never carries over into the next stroke.
    public Path path;
    // Set outside this class. When true, the next CROP frame shows cropTempBitmap, adopts a copy
    // of it as currentBitmap, and starts fresh crop path and temp bitmaps.
    public boolean cropRedrawPending;
    // One-shot flag: the next onDraw rebuilds from stored state (the crop layer, or a replay of
    // the RESTORE or ERASER undo stack) instead of applying path, then clears the flag.
    // commitEdits sets it when entering CROP with history.
    public boolean restoreRedrawPending;
    // An alpha of 0 to 255 shared by cropPaint, overlayPaint and the CROP and RESTORE cursor ring.
    // 100 of 255 is about 39% opacity.
    public int overlayAlpha;
    public Canvas cropCanvas;
    public Paint cropOverlayPaint;
    public Canvas overlayCanvas;
    public ScaleGestureDetector scaleDetector;
    public View touchView;
    public View cursorView;
    public Paint pathPaint;
    // MotionEvent action code read by onDraw. Only ACTION_DOWN, ACTION_MOVE and ACTION_UP are
    // acted on.
    public int currentMotionEventAction;
    public Paint cropPaint;
    // A blank bitmap with originalBitmap's size and config. It is recreated each time a
    // cropRedrawPending frame consumes it.
    public Bitmap cropTempBitmap;
    // A copy of the fitted original made in onSizeChanged. RESTORE draws it under everything and
    // samples its pixels into additionalForRestoringBitmap.
    public Bitmap originalForRestoringBitmap;
    // The working image shown in every mode and the target of eraser strokes. commitEdits,
    // getCurrentBitmap and zoom redraws replace it rather than editing it in place, so
    // currentCanvas must be rebuilt whenever it changes.
    public Bitmap currentBitmap;
    // False means a new stroke began after an undo. The next normal frame then clears the current
    // mode's redo stack, disables the redo button and sets this back to true.
    public boolean redoStateCleared;
    public View undoButton;
    public View redoButton;
    public View doneCropButton;
    public View doneCropShadowButton;
    public Animation doneCropShadowAnimation;
    // Transparent layer that holds the CROP strokes in red. It is drawn over currentBitmap with
    // cropPaint's alpha.
    public Bitmap cropPathsBitmap;
    // Each entry is a full copy of cropPathsBitmap taken after one stroke, and the top entry is
    // the state to show. commitEdits clears the other history stacks but keeps this one.
    public Stack<Bitmap> cropDrawnPathsBitmapStack;
    public Stack<Bitmap> cropRedoBitmapStack;
    // Green layer for RESTORE. Eraser-style strokes clear holes in it to show where pixels are
    // being restored.
    public Bitmap colorOverlayForRestoringBitmap;
    // Transparent layer that collects original pixels under RESTORE strokes. commitEdits and
    // getCurrentBitmap merge it into currentBitmap.
    public Bitmap additionalForRestoringBitmap;
    public Canvas additionalCanvas;
    // RESTORE strokes, each with its own CLEAR paint and width. Redraws replay them in push order.
    public Stack<PathStoring> restoreUndoStack;
    public Stack<PathStoring> restoreRedoStack;
    public Paint bitmapPaint;
    public Paint eraserPaint;
    public Paint overlayPaint;
    public Paint maskPaint;
    public Canvas currentCanvas;
    public Canvas eraserCanvas;
    // ERASER strokes replayed in push order onto a copy of tempEraserBitmap, so the image can be
    // rebuilt from the list alone.
    public Stack<PathStoring> eraserUndoStack;
    public Stack<PathStoring> eraserRedoStack;
    // Snapshot of currentBitmap taken when ERASER mode is entered. Every ERASER zoom replay starts
    // from it.
    public Bitmap tempEraserBitmap;
    public Bitmap eraserPathsBitmap;
    // The image fitted to the view by onSizeChanged. Its width, height and config size every
    // working bitmap.
    public Bitmap originalBitmap;
    public int viewWidth;
    public int viewHeight;
    public CuttingMode currentMode;
    // Translation at gesture start, set from outside. onScale adds the mapped focus movement to it
    // rather than adding to the previous frame's translation.
    public float startTranslationX;
    public float startTranslationY;
    // Focus point captured in onScaleBegin. onScale measures movement from here.
    public float scaleFocusX;
    public float scaleFocusY;
    public int distance;
    public int strokeSize;
    // When true, onDraw rebuilds the current mode's display from stored state only and discards
    // path, so a pinch adds no stroke.
    public boolean inZoomMode;

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        switch (currentMode) {
            case CROP:
                // Consumes a prepared cropTempBitmap. It draws the bitmap with any xfermode on
                // bitmapPaint cleared, makes a copy of it the new currentBitmap, and gives
                // cropTempBitmap and cropPathsBitmap fresh blank bitmaps, which drops the old crop
                // strokes from view.
                if (this.cropRedrawPending) {
                    this.bitmapPaint.setXfermode(null);
                    canvas.drawBitmap(this.cropTempBitmap, 0.0F, 0.0F, this.bitmapPaint);
                    this.cropRedrawPending = false;
                    this.currentBitmap = Bitmap.createBitmap(this.cropTempBitmap);
                    this.currentCanvas = new Canvas(this.currentBitmap);
                    this.cropTempBitmap = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
                    this.initCropPathsBitmap();
                } else {
                    canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, this.bitmapPaint);
                }

                // The crop layer is reloaded from the newest undo snapshot, or blanked when there
                // is none, and drawn without the current path. cropCanvas is rebuilt because
                // cropPathsBitmap may now be a new object.
                if (inZoomMode) {
                    if (!cropDrawnPathsBitmapStack.isEmpty()) {
                        this.cropPathsBitmap = Bitmap.createBitmap(cropDrawnPathsBitmapStack.peek());
                    } else {
                        this.cropPathsBitmap.eraseColor(0);
                    }
                    this.cropCanvas = new Canvas(cropPathsBitmap);
                    canvas.drawBitmap(cropPathsBitmap, 0F, 0F, cropPaint);
                    this.path.reset();

                    return;
                }

                // Shows only the reloaded crop layer over currentBitmap. This skips the
                // redo-clearing block below, so that block runs on the frame after.
                if (this.restoreRedrawPending) {
                    this.restoreRedrawPending = false;
                    canvas.drawBitmap(this.cropPathsBitmap, 0.0F, 0.0F, this.cropPaint);
                    return;
                }

                // The done button is enabled only when at least one crop snapshot exists.
                if (!this.redoStateCleared) {
                    this.redoStateCleared = true;
                    this.cropRedoBitmapStack.clear();
                    EditorUtils.disableView(redoButton);
                    if (this.cropDrawnPathsBitmapStack.isEmpty()) {
                        EditorUtils.disableView(doneCropButton);
                    } else {
                        EditorUtils.enableView(doneCropButton);
                    }
                }

                // Only ACTION_UP records an undo entry and resets the path.
                switch (this.currentMotionEventAction) {
                    // During a stroke the whole accumulated path is redrawn into the crop layer
                    // each frame. The layer is then composited over the image at cropPaint's
                    // alpha.
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Draw the current path onto the cropPathsBitmap
                        cropCanvas.drawPath(this.path, this.pathPaint);
                        canvas.drawBitmap(cropPathsBitmap, 0F, 0F, cropPaint);
                        break;

                    case MotionEvent.ACTION_UP:
                        this.cropCanvas.drawPath(this.path, this.pathPaint);
                        this.cropCanvas.drawBitmap(this.cropPathsBitmap, 0.0F, 0.0F, this.cropOverlayPaint);
                        canvas.drawBitmap(this.cropPathsBitmap, 0.0F, 0.0F, this.cropPaint);
                        // Only if drawing is enabled and the path is not empty, add the drawn bitmap to the undo stack

                        if (this.drawingEnabled && !this.path.isEmpty()) {
                            // A mutable copy is stored, so strokes drawn into cropPathsBitmap
                            // later do not change the saved entry.
                            this.cropDrawnPathsBitmapStack.push(this.cropPathsBitmap.copy(this.cropPathsBitmap.getConfig(), true));
                            EditorUtils.enableView(undoButton);

                            // The shadow animation is started only if it has not run yet or has
                            // finished, so a quick series of strokes does not restart it mid-play.
                            if (doneCropShadowButton != null)
                                if (!doneCropShadowAnimation.hasStarted() || doneCropShadowAnimation.hasEnded()) {
                                    EditorUtils.showView(doneCropShadowButton);
                                    doneCropShadowButton.startAnimation(doneCropShadowAnimation);
                                }
                            EditorUtils.enableView(doneCropButton);
                        }
                        this.path.reset();
                        break;
                }

                return;
            case RESTORE:
                // A zoom redraw recreates the green overlay and the additional layer, then replays
                // every stored stroke. Each stroke clears a hole in the overlay and paints a black
                // stroke of the same width into the additional layer.
                if (inZoomMode) {
                    this.initColorOverlayBitmap();
                    this.initAdditionalBitmap();
                    for (PathStoring pathStoring : this.restoreUndoStack) {
                        this.overlayCanvas.drawPath(pathStoring.path, pathStoring.paint);
                        Paint maskStrokePaint = new Paint(this.bitmapPaint);
                        maskStrokePaint.setStrokeWidth(pathStoring.paint.getStrokeWidth());
                        this.additionalCanvas.drawPath(pathStoring.path, maskStrokePaint);
                    }
                    // SRC_IN keeps the original only where the additional layer already has
                    // pixels. This turns the black strokes into patches of the original image.
                    this.additionalCanvas.drawBitmap(this.originalForRestoringBitmap, 0.0F, 0.0F, this.maskPaint);
                    //draw Only background Layer
                    canvas.drawBitmap(this.originalForRestoringBitmap, 0.0F, 0.0F, this.bitmapPaint);
                    //draw filled transparent Layer
                    canvas.drawBitmap(this.colorOverlayForRestoringBitmap, 0.0F, 0.0F, this.overlayPaint);
                    //draw current Image
                    canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, this.bitmapPaint);

                    this.path.reset();

                    return;
                }

                // Replays every RESTORE stroke onto the existing overlay and additional bitmaps
                // without recreating them first, unlike the zoom branch above.
                if (this.restoreRedrawPending) {
                    this.restoreRedrawPending = false;

                    for (PathStoring pathStoring : this.restoreUndoStack) {
                        this.overlayCanvas.drawPath(pathStoring.path, pathStoring.paint);
                        Paint maskStrokePaint = new Paint(this.bitmapPaint);
                        maskStrokePaint.setStrokeWidth(pathStoring.paint.getStrokeWidth());
                        this.additionalCanvas.drawPath(pathStoring.path, maskStrokePaint);
                    }
                    this.additionalCanvas.drawBitmap(this.originalForRestoringBitmap, 0.0F, 0.0F, this.maskPaint);
                } else {
                    if (!this.redoStateCleared) {
                        this.redoStateCleared = true;
                        this.restoreRedoStack.clear();
                        EditorUtils.disableView(redoButton);
                    }

                    // Live stroke: the same two-layer update as a replay, but it uses eraserPaint
                    // on the overlay and bitmapPaint's stroke width for the additional layer.
                    this.overlayCanvas.drawPath(path, this.eraserPaint);
                    this.additionalCanvas.drawPath(path, this.bitmapPaint);
                    this.additionalCanvas.drawBitmap(this.originalForRestoringBitmap, 0.0F, 0.0F, this.maskPaint);

                    // On ACTION_UP the path is copied with set(), because this.path is reset right
                    // after. The stored paint takes eraserPaint's current width, so later width
                    // changes leave saved strokes as they were drawn.
                    if (this.currentMotionEventAction == MotionEvent.ACTION_UP) {
                        if (this.drawingEnabled && !this.path.isEmpty()) {
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            setBasePaint(paint);
                            paint.setColor(0);
                            paint.setAlpha(0);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            paint.setStrokeWidth(this.eraserPaint.getStrokeWidth());
                            Path storedPath = new Path();
                            storedPath.set(path);

                            this.restoreUndoStack.push(new PathStoring(storedPath, paint));
                            EditorUtils.enableView(undoButton);
                        }

                        this.path.reset();
                    }
                }

                // Layers from bottom to top: the original, the green overlay at overlayPaint's
                // alpha with holes where restoring, then currentBitmap. The overlay therefore
                // shows only through transparent parts of currentBitmap, and the additional layer
                // is not drawn here.
                canvas.drawBitmap(this.originalForRestoringBitmap, 0.0F, 0.0F, this.bitmapPaint);
                canvas.drawBitmap(this.colorOverlayForRestoringBitmap, 0.0F, 0.0F, this.overlayPaint);
                canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, this.bitmapPaint);
                return;
            case ERASER:
                // Rebuilds from the ERASER entry snapshot by replaying every stored stroke.
                // currentBitmap becomes a copy of the result, so live erasing continues from the
                // replayed state.
                if (inZoomMode) {
                    this.eraserPathsBitmap = Bitmap.createBitmap(tempEraserBitmap);
                    this.eraserCanvas = new Canvas(eraserPathsBitmap);

                    //Replay the eraser paths onto a copy of "tempEraserBitmap"
                    for (PathStoring pathStoring : this.eraserUndoStack) {
                        this.eraserCanvas.drawPath(pathStoring.path, pathStoring.paint);
                    }
                    this.currentBitmap = eraserPathsBitmap.copy(eraserPathsBitmap.getConfig(), true);
                    this.currentCanvas = new Canvas(currentBitmap);
                    canvas.drawBitmap(eraserPathsBitmap, 0.0F, 0.0F, this.bitmapPaint);
                    //Clear the path after new action
                    this.path.reset();
                    return;
                }

                // Replays onto eraserPathsBitmap through eraserCanvas as they currently stand,
                // then copies the result into currentBitmap and rebuilds currentCanvas.
                if (this.restoreRedrawPending) {
                    this.restoreRedrawPending = false;

                    //Replay the eraser paths onto "eraserPathsBitmap"
                    for (PathStoring pathStoring : this.eraserUndoStack) {
                        this.eraserCanvas.drawPath(pathStoring.path, pathStoring.paint);
                    }
                    this.currentBitmap = eraserPathsBitmap.copy(eraserPathsBitmap.getConfig(), true);
                    this.currentCanvas = new Canvas(currentBitmap);
                    canvas.drawBitmap(this.eraserPathsBitmap, 0.0F, 0.0F, this.bitmapPaint);
                    return;
                }

                // Clears the ERASER redo stack on the first normal frame after redoStateCleared
                // was set to false.
                if (!this.redoStateCleared) {
                    this.redoStateCleared = true;
                    this.eraserRedoStack.clear();
                    EditorUtils.disableView(redoButton);
                }

                //Draw "Before" action to screen
                canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, this.bitmapPaint);
                //Draw the eraser-made-clear line
                this.currentCanvas.drawPath(this.path, this.eraserPaint);

                // currentBitmap was drawn to the screen before this frame's path was cleared from
                // it, so the screen lags one frame behind the erase. On ACTION_UP the stroke is
                // stored with its own CLEAR paint and width, and the path is reset.
                if (this.currentMotionEventAction == MotionEvent.ACTION_UP) {
                    if (this.drawingEnabled && !this.path.isEmpty()) {
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        setBasePaint(paint);
                        paint.setColor(0);
                        paint.setAlpha(0);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        paint.setStrokeWidth(this.eraserPaint.getStrokeWidth());
                        Path storedPath = new Path();
                        storedPath.set(path);

                        this.eraserUndoStack.push(new PathStoring(storedPath, paint));
                        EditorUtils.enableView(undoButton);
                    }

                    this.path.reset();
                }
                break;
        }

    }

    // Returning true tells the detector the event was handled, so getScaleFactor is relative to
    // the previous scale event and can be multiplied into the current scale.
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");

        float scaleFactor = detector.getScaleFactor();
        // The focus movement since onScaleBegin is mapped through the view's own matrix and added
        // to startTranslationX/Y. At scale 2, a 10px focus move shifts the translation by 20px.
        float distanceX = detector.getFocusX() - this.scaleFocusX;
        float distanceY = detector.getFocusY() - this.scaleFocusY;
        float[] matrixValues = new float[]{distanceX, distanceY};
        this.getMatrix().mapVectors(matrixValues);
        this.setTranslationX(this.startTranslationX + matrixValues[0]);
        this.setTranslationY(this.startTranslationY + matrixValues[1]);
        // Compounds the view's current scale by this event's factor and clamps it to the range 0.5
        // to 5. For example, scale 4 times a factor of 1.5 gives 6, which clamps to 5. Both axes
        // get the same value.
        float scale = this.getScaleX() * scaleFactor;
        scale = Math.max(0.5F, Math.min(5F, scale));
        this.setScaleX(scale);
        this.setScaleY(scale);
        return true;
    }

    // Fits originalBitmap inside the view while keeping its aspect ratio, then rebuilds every
    // working bitmap from it. Any edits in currentBitmap and the layers are discarded.
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        Bitmap resizedBitmap = this.originalBitmap;
        // A zero-sized view skips scaling, since createScaledBitmap rejects a width or height of
        // zero. The unscaled bitmap is kept in that case.
        if (h > 0 && w > 0) {
            float aspectRatioOfBitmap = (float) resizedBitmap.getWidth() / (float) resizedBitmap.getHeight();
            float aspectRatioOfViewWidth = (float) this.viewWidth / (float) this.viewHeight;
            // For a 1000x500 bitmap (ratio 2) in an 800x800 view (ratio 1), the else branch sets h
            // to 800 / 2 = 400, giving 800x400. In a 1200x400 view (ratio 3), w becomes 400 * 2 =
            // 800, giving 800x400.
            if (aspectRatioOfViewWidth > aspectRatioOfBitmap) {
                w = (int) ((float) this.viewHeight * aspectRatioOfBitmap);
            } else {
                h = (int) ((float) this.viewWidth / aspectRatioOfBitmap);
            }
            resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, w, h, true);
            Intrinsics.checkNotNullExpressionValue(resizedBitmap, "createScaledBitmap(resize…Width, finalHeight, true)");
        }

        // setOriginalBitmap also requests layout, so onMeasure runs again against the fitted size.
        this.setOriginalBitmap(resizedBitmap);
        this.currentBitmap = Bitmap.createBitmap(this.originalBitmap);
        this.cropTempBitmap = Bitmap.createBitmap(this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), this.originalBitmap.getConfig());
        this.originalForRestoringBitmap = Bitmap.createBitmap(this.originalBitmap);
        this.initColorOverlayBitmap();
        this.initAdditionalBitmap();
        this.initCropPathsBitmap();
        this.currentCanvas = new Canvas(currentBitmap);
        new Canvas(originalForRestoringBitmap);

        this.overlayCanvas = new Canvas(colorOverlayForRestoringBitmap);
    }

    public final CuttingMode getCurrentMode() {
        return this.currentMode;
    }

    // Styles the cursor ring for the new mode, drops any unfinished stroke, hides the crop shadow,
    // and then commits. currentMode must be assigned before commitEdits, because commitEdits
    // checks it to reload CROP history.
    public final void setCurrentMode(CuttingMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case ERASER:
                // The ERASER ring has a transparent fill and a fixed alpha of 225, while CROP and
                // RESTORE use overlayAlpha.
                this.cursorView.setBackground(this.createStrokedDrawable(0, !this.drawingEnabled ? Color.GRAY : Color.RED, 225));
                break;
            case CROP:
                GradientDrawable cropDrawable = this.createStrokedDrawable(!this.drawingEnabled ? Color.BLACK : Color.RED, !this.drawingEnabled ? Color.BLACK : Color.RED, this.overlayAlpha);
                this.cursorView.setBackground(cropDrawable);
                break;
            case RESTORE:
                GradientDrawable restoreDrawable = this.createStrokedDrawable(0, !this.drawingEnabled ? Color.BLACK : Color.GREEN, this.overlayAlpha);
                this.cursorView.setBackground(restoreDrawable);
        }

        this.path.reset();
        if (this.doneCropShadowButton != null) {
            this.doneCropShadowButton.clearAnimation();
            EditorUtils.hideView(this.doneCropShadowButton);
        }

        this.currentMode = value;
        // commit current edits
        commitEdits();
        // The ERASER snapshot is taken after commitEdits, so it holds the pixels restored before.
        // Undo, redo and zoom redraws in ERASER mode replay every stroke onto it.
        if (value == CuttingMode.ERASER) this.tempEraserBitmap = Bitmap.createBitmap(currentBitmap);
        this.invalidate();
    }

    // Gives a paint a 65px stroke with round caps and joins. Every paint in the view starts from
    // this, and callers override the width where a stored stroke needs another one.
    private void setBasePaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(65.0F);
    }

    // Narrows at most one dimension to the bitmap's size with an EXACTLY spec. The other dimension
    // keeps the parent's spec unchanged.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width is checked first, so the height is narrowed only when the bitmap is at least as
        // wide as the measured width.
        if (this.originalBitmap.getWidth() < this.getMeasuredWidth()) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.originalBitmap.getWidth(), MeasureSpec.EXACTLY);
        } else if (this.originalBitmap.getHeight() < this.getMeasuredHeight()) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.originalBitmap.getHeight(), MeasureSpec.EXACTLY);
        }

        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    // Records the focus where the pinch began. onScale measures focus movement from this point.
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        this.scaleFocusX = detector.getFocusX();
        this.scaleFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
    }

    // Consumes no touch events. Stroke data reaches onDraw only through path and
    // currentMotionEventAction.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }


    // Checks only the current mode's stacks. For example, ERASER history does not enable undo
    // while in CROP.
    public final void updateUndoRedoButtons() {
        if (this.currentMode == CuttingMode.ERASER && !this.eraserUndoStack.isEmpty() || this.currentMode == CuttingMode.CROP && !this.cropDrawnPathsBitmapStack.isEmpty() || this.currentMode == CuttingMode.RESTORE && !this.restoreUndoStack.isEmpty()) {
            EditorUtils.enableView(undoButton);
        } else {
            EditorUtils.disableView(undoButton);
        }

        if (this.currentMode == CuttingMode.ERASER && !this.eraserRedoStack.isEmpty() || this.currentMode == CuttingMode.CROP && !this.cropRedoBitmapStack.isEmpty() || this.currentMode == CuttingMode.RESTORE && !this.restoreRedoStack.isEmpty()) {
            EditorUtils.enableView(redoButton);
        } else {
            EditorUtils.disableView(redoButton);
        }

    }

    // Builds an oval ring with a 5px stroke. The alpha applies to the whole drawable, both fill
    // and stroke.
    public final GradientDrawable createStrokedDrawable(int backgroundColor, int strokeColor, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        float[] cornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        drawable.setCornerRadii(cornerRadii);
        drawable.setAlpha(alpha);
        drawable.setColor(backgroundColor);
        drawable.setStroke(5, strokeColor);
        return drawable;
    }

    // The result has base's size and config. overlay is drawn on top at the origin, and any
    // part beyond base's bounds is cut off.
    public final Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap mergedBitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(base, new Matrix(), null);
        canvas.drawBitmap(overlay, 0.0F, 0.0F, null);

        Intrinsics.checkNotNullExpressionValue(mergedBitmap, "mergedBitmap");
        return mergedBitmap;
    }

    // Bakes pending RESTORE pixels into currentBitmap, then resets the overlay, additional and
    // crop layers and disables undo and redo. ERASER strokes are already in currentBitmap, so both
    // the RESTORE and ERASER histories can be dropped.
    public final void commitEdits() {
        this.currentBitmap = mergeBitmaps(currentBitmap, additionalForRestoringBitmap);

        EditorUtils.disableView(undoButton);
        EditorUtils.disableView(redoButton);

        this.initColorOverlayBitmap();
        this.initAdditionalBitmap();
        this.initCropPathsBitmap();
        this.currentCanvas = new Canvas(currentBitmap);
        new Canvas(originalForRestoringBitmap);

        // initCropPathsBitmap has just blanked the crop layer, so the newest crop snapshot is
        // reloaded into it. restoreRedrawPending makes the next frame show it, and
        // redoStateCleared set to false makes the frame after refresh the redo and done buttons.
        if (this.currentMode == CuttingMode.CROP && !this.cropDrawnPathsBitmapStack.isEmpty()) {
            if (!cropDrawnPathsBitmapStack.isEmpty()) {
                this.cropPathsBitmap = Bitmap.createBitmap(cropDrawnPathsBitmapStack.peek());
            } else {
                this.cropPathsBitmap.eraseColor(0);
            }
            this.cropCanvas = new Canvas(cropPathsBitmap);

            restoreRedrawPending = true;
            redoStateCleared = false;

            if (doneCropShadowButton != null)
                if (!doneCropShadowAnimation.hasStarted() || doneCropShadowAnimation.hasEnded()) {
                    EditorUtils.showView(doneCropShadowButton);
                    doneCropShadowButton.startAnimation(doneCropShadowAnimation);
                    EditorUtils.enableView(doneCropButton);
                }
            EditorUtils.enableView(undoButton);
        }

        // Only cropDrawnPathsBitmapStack survives a commit. The crop redo entries and all RESTORE
        // and ERASER history are gone.
        this.cropRedoBitmapStack.clear();

        this.eraserUndoStack.clear();
        this.eraserRedoStack.clear();
        this.restoreUndoStack.clear();
        this.restoreRedoStack.clear();
    }

    // Recreates the additional layer as a bitmap with originalBitmap's size and config and points
    // additionalCanvas at it. Earlier restored pixels are lost unless already merged.
    public final void initAdditionalBitmap() {
        this.additionalForRestoringBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        additionalCanvas = new Canvas(this.additionalForRestoringBitmap);
    }

    // Recreates the overlay with originalBitmap's size and config, fully green, and points
    // overlayCanvas at it.
    public final void initColorOverlayBitmap() {
        this.colorOverlayForRestoringBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        colorOverlayForRestoringBitmap.eraseColor(Color.GREEN);
        this.overlayCanvas = new Canvas(colorOverlayForRestoringBitmap);
    }

    // Recreates the crop layer with originalBitmap's size and config and points cropCanvas at it,
    // discarding any strokes that are not in the snapshot stack.
    public final void initCropPathsBitmap() {
        this.cropPathsBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        this.cropCanvas = new Canvas(cropPathsBitmap);
    }

    // Applies the same cursor styling as setCurrentMode for the current mode, then redraws.
    public final void setEnableDrawing(boolean enableDrawing) {
        this.drawingEnabled = enableDrawing;
        GradientDrawable drawable;
        View view;
        switch (currentMode) {
            case ERASER:
                view = this.cursorView;
                drawable = this.createStrokedDrawable(0, !drawingEnabled ? Color.GRAY : Color.RED, 225);
                view.setBackground(drawable);
                break;
            case CROP:
                view = this.cursorView;
                drawable = this.createStrokedDrawable(!this.drawingEnabled ? Color.BLACK : Color.RED, !this.drawingEnabled ? Color.BLACK : Color.RED, this.overlayAlpha);
                view.setBackground(drawable);
                break;
            case RESTORE:
                view = this.cursorView;
                drawable = this.createStrokedDrawable(0, !this.drawingEnabled ? Color.BLACK : Color.GREEN, this.overlayAlpha);
                view.setBackground(drawable);
        }

        this.invalidate();
    }

    // Merges the additional layer into currentBitmap, stores the result and returns it. The
    // additional layer is not cleared, so a later commitEdits draws the same pixels over it again.
    public final Bitmap getCurrentBitmap() {
        this.currentBitmap = mergeBitmaps(currentBitmap, additionalForRestoringBitmap);
        return this.currentBitmap;
    }

    //GETTER SETTER
    public final float getStartTranslationX() {
        return this.startTranslationX;
    }

    public final void setStartTranslationX(float startTranslationX) {
        this.startTranslationX = startTranslationX;
    }

    public final float getStartTranslationY() {
        return this.startTranslationY;
    }

    public final void setStartTranslationY(float startTranslationY) {
        this.startTranslationY = startTranslationY;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final Bitmap getOriginalBitmap() {
        return this.originalBitmap;
    }

    // Stores the bitmap and requests layout. It does not rebuild currentBitmap or the layers
    // itself, which onSizeChanged does.
    public final void setOriginalBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.originalBitmap = bitmap;
        this.requestLayout();
    }

    public final boolean getEnableDrawing() {
        return this.drawingEnabled;
    }

    public final Path getPath() {
        return this.path;
    }

    // onDraw reads this path on its next draw. The setter does not invalidate the view.
    public final void setPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final int getCurrentMotionEventAction() {
        return this.currentMotionEventAction;
    }

    // onDraw uses this value on its next draw. The setter does not invalidate the view.
    public final void setCurrentMotionEventAction(int currentMotionEventAction) {
        this.currentMotionEventAction = currentMotionEventAction;
    }

    public final ScaleGestureDetector getScaleDetector() {
        return this.scaleDetector;
    }

    public final void setScaleDetector(ScaleGestureDetector scaleDetector) {
        Intrinsics.checkNotNullParameter(scaleDetector, "<set-?>");
        this.scaleDetector = scaleDetector;
    }

    // Takes effect on the next draw. The setter does not invalidate the view.
    public final void setInZoomMode(boolean inZoomMode) {
        this.inZoomMode = inZoomMode;
    }

    // Starts in CROP mode with 1x1 bitmaps. The real image must be set through setOriginalBitmap
    // before the view is sized, or onSizeChanged scales the 1x1 bitmap.
    public MaskEditView(Context context, View touchView, View cursorView) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(touchView, "touchView");
        Intrinsics.checkNotNullParameter(cursorView, "cursorView");
        this.originalBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.currentMode = CuttingMode.CROP;
        this.currentBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.distance = 150;
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cropOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.currentCanvas = new Canvas();
        this.cropCanvas = new Canvas();
        this.overlayCanvas = new Canvas();
        this.additionalCanvas = new Canvas();
        this.cropCanvas = new Canvas();
        this.eraserCanvas = new Canvas();
        this.path = new Path();
        this.cropDrawnPathsBitmapStack = new Stack<>();
        this.cropRedoBitmapStack = new Stack<>();
        this.eraserUndoStack = new Stack<>();
        this.eraserRedoStack = new Stack<>();
        this.restoreUndoStack = new Stack<>();
        this.restoreRedoStack = new Stack<>();
        this.overlayAlpha = 100;
        // Starts true, so the first frames do not clear the still-empty redo stacks or toggle
        // buttons.
        this.redoStateCleared = true;
        this.strokeSize = 65;
        // A software layer makes the view's own drawing go through a CPU canvas, the same kind of
        // canvas used for the working bitmaps.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.setBasePaint(this.bitmapPaint);
        this.bitmapPaint.setColor(Color.BLACK);
        this.setBasePaint(this.overlayPaint);
        this.overlayPaint.setColor(Color.BLACK);
        this.overlayPaint.setAlpha(this.overlayAlpha);
        this.setBasePaint(this.maskPaint);
        this.maskPaint.setColor(Color.BLACK);
        // SRC_IN keeps source pixels only where the destination already has coverage. This is how
        // the additional layer samples the original inside strokes.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.setBasePaint(this.eraserPaint);
        this.eraserPaint.setColor(0);
        this.eraserPaint.setAlpha(0);
        // CLEAR sets pixels under the stroke to fully transparent, whatever the paint's color.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.setBasePaint(this.pathPaint);
        this.pathPaint.setColor(Color.RED);
        this.setBasePaint(this.cropPaint);
        this.cropPaint.setAlpha(this.overlayAlpha);
        this.setBasePaint(this.cropOverlayPaint);
        // DST_OVER draws the source behind the existing pixels of the destination.
        this.cropOverlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        this.touchView = touchView;
        this.cursorView = cursorView;

        // The animation is started on the crop shadow button after each recorded crop stroke.
        doneCropShadowAnimation = AnimationUtils.loadAnimation(context, R.anim.tween);
        Intrinsics.checkNotNullExpressionValue(doneCropShadowAnimation, "loadAnimation(context, R.anim.tween)");
    }
}
