/*
 * Pushes the current deform state as a step onto the native filter's undo history, then refreshes
 * the undo and redo buttons.
 */
package app.velranor;

import android.util.Log;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

public final class InitUndoRunnable implements Runnable {
    public final VelraNorActivity activity;

    public InitUndoRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void run() {
        ImageGLSurfaceView imageGLSurfaceView = (ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView);
        // Does nothing when the main image view is not found; otherwise the wrapper must already
        // exist, as checkNotNull throws if it is null.
        if (imageGLSurfaceView != null) {
            CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
            Intrinsics.checkNotNull(wrapper);
            wrapper.nativePushDeformStep(wrapper.nativeAddress);
            Log.i("libCGE_java", "Init undo status...");
            // Runs after the push so the buttons reflect the step just recorded.
            this.activity.updateUndoRedoButtons();
        }
    }
}
