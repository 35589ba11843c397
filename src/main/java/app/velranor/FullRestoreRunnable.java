/*
 * Queued on the GL view when the compare button is pressed. It calls nativeRestoreWithIntensity
 * with 1.0 on the activity's current deform wrapper and otherwise does nothing.
 */
package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restores at intensity 1.0, used when the finger touches down. It does nothing before the deform filter
 * exists.
 */
public final class FullRestoreRunnable implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        // Read once into a local, so the null check and the native call use the same wrapper
        // instance even if the field changes meanwhile.
        CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
        if (wrapper != null) {
            Intrinsics.checkNotNull(wrapper);
            // The native address comes from the wrapper itself, so the call targets that wrapper's
            // own native object.
            wrapper.nativeRestoreWithIntensity(wrapper.nativeAddress, 1.0F);
        }

    }

    public FullRestoreRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
