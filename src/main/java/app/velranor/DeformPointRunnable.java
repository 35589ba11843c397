/*
 * Runs one deform stroke step against the activity's native deform filter, choosing among four
 * native calls by the activity's current edit mode, then marks the touch handler as touched.
 * Nothing happens while the activity has no deform wrapper. The strength values passed to every
 * call are the activity's deformRadius and deformIntensity.
 */
package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity.TouchHandler;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Applies one brush step at (pointX, pointY), coming from (startX, startY), on a canvas of
 * canvasWidth by canvasHeight, using the activity's brush size as read when it runs.
 */
public final class DeformPointRunnable implements Runnable {
    /**
     * Supplies the wrapper, the edit mode and the radius and intensity for each step.
     */
    public final VelraNorActivity activity;
    public final float pointX;
    public final float pointY;
    public final float canvasWidth;
    public final float canvasHeight;
    public final float startX;
    public final float startY;
    public final TouchHandler touchHandler;

    public DeformPointRunnable(VelraNorActivity velraNorActivity, float pointX, float pointY, float canvasWidth, float canvasHeight, float startX, float startY, TouchHandler touchHandler) {
        this.activity = velraNorActivity;
        this.pointX = pointX;
        this.pointY = pointY;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.startX = startX;
        this.startY = startY;
        this.touchHandler = touchHandler;
    }

    @Override
    public final void run() {
        // Without a wrapper the step is dropped entirely and touched stays unchanged.
        if (this.activity.deformWrapper != null) {
            // Dispatch on the declaration order of the deform mode enum
            int ordinal = this.activity.editMode.ordinal();
            // Ordinal 0 passes only the current point to nativeRestoreWithPoint; the start pair is
            // ignored.
            if (ordinal == 0) {
                CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
                // The field is read again here, so checkNotNull throws if it became null after the
                // outer check.
                Intrinsics.checkNotNull(wrapper);
                wrapper.nativeRestoreWithPoint(wrapper.nativeAddress, this.pointX, this.pointY, this.canvasWidth, this.canvasHeight, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 1) {
                CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper);
                // Only the forward deform takes the start pair, passed ahead of the points.
                wrapper.nativeForwardDeform(wrapper.nativeAddress, this.startX, this.startY, this.pointX, this.pointY, this.canvasWidth, this.canvasHeight, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 2) {
                CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper);
                // Like the restore case, bloat takes only the current point.
                wrapper.nativeBloatDeform(wrapper.nativeAddress, this.pointX, this.pointY, this.canvasWidth, this.canvasHeight, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 3) {
                CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper);
                // Wrinkle also takes only the current point.
                wrapper.nativeWrinkleDeform(wrapper.nativeAddress, this.pointX, this.pointY, this.canvasWidth, this.canvasHeight, this.activity.deformRadius, this.activity.deformIntensity);
            }
            // Set after every step that had a wrapper, including an ordinal above 3 that matched
            // no case and changed nothing.
            this.touchHandler.touched = true;
        }
    }
}
