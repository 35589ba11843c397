package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity.TouchHandler;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Applies one brush stroke from (pointX, pointY) toward (targetX, targetY) using the activity's
 * brush size as read when it runs.
 */
public final class DeformPointRunnable implements Runnable {
    public final VelraNorActivity activity;
    public final float pointX;
    public final float pointY;
    public final float targetX;
    public final float targetY;
    public final float offsetX;
    public final float offsetY;
    public final TouchHandler touchListener;

    public DeformPointRunnable(VelraNorActivity velraNorActivity, float f, float f2, float f3, float f4, float f5, float f6, TouchHandler touchHandler) {
        this.activity = velraNorActivity;
        this.pointX = f;
        this.pointY = f2;
        this.targetX = f3;
        this.targetY = f4;
        this.offsetX = f5;
        this.offsetY = f6;
        this.touchListener = touchHandler;
    }

    @Override
    public final void run() {
        if (this.activity.deformWrapper != null) {
            // Dispatch on the declaration order of the deform mode enum
            int ordinal = this.activity.editMode.ordinal();
            // Ordinals 0 to 3 select restore, forward, bloat and wrinkle; reordering the enum
            // changes which filter runs. Any other ordinal applies nothing.
            if (ordinal == 0) {
                CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper);
                wrapper.nativeRestoreWithPoint(wrapper.nativeAddress, this.pointX, this.pointY, this.targetX, this.targetY, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 1) {
                CGEDeformFilterWrapper wrapper2 = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper2);
                // Only the forward deform takes the offset pair, passed ahead of the points.
                wrapper2.nativeForwardDeform(wrapper2.nativeAddress, this.offsetX, this.offsetY, this.pointX, this.pointY, this.targetX, this.targetY, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 2) {
                CGEDeformFilterWrapper wrapper3 = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper3);
                wrapper3.nativeBloatDeform(wrapper3.nativeAddress, this.pointX, this.pointY, this.targetX, this.targetY, this.activity.deformRadius, this.activity.deformIntensity);
            } else if (ordinal == 3) {
                CGEDeformFilterWrapper wrapper4 = this.activity.deformWrapper;
                Intrinsics.checkNotNull(wrapper4);
                wrapper4.nativeWrinkleDeform(wrapper4.nativeAddress, this.pointX, this.pointY, this.targetX, this.targetY, this.activity.deformRadius, this.activity.deformIntensity);
            }
            // Set after any stroke attempt while the wrapper exists, even when the ordinal matched
            // no filter.
            this.touchListener.touched = true;
        }
    }
}
