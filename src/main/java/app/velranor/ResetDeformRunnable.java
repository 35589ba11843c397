/*
 * Reset step for the face editor, queued to run on the GL view. It calls nativeRestore on the
 * activity's deform wrapper, asks for a redraw and refreshes the undo and redo buttons. The button
 * refresh goes through runOnUiThread in VelraNorActivity, so calling it from the GL thread is
 * allowed.
 */
package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

public final class ResetDeformRunnable implements Runnable {
    public final VelraNorActivity activity;

    public ResetDeformRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void run() {
        // Without a wrapper nothing happens, including no render request or undo-state update.
        if (this.activity.deformWrapper != null) {
            // The field is read again after the null check; checkNotNull throws if it became null
            // in between.
            CGEDeformFilterWrapper wrapper = this.activity.deformWrapper;
            Intrinsics.checkNotNull(wrapper);
            // This is plain nativeRestore with no intensity argument, unlike the compare button's
            // restore at 1.0.
            wrapper.nativeRestore(wrapper.nativeAddress);
            ImageGLSurfaceView imageGLSurfaceView = (ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView);
            Intrinsics.checkNotNull(imageGLSurfaceView);
            // The restored image appears only after a render is requested; the undo state is
            // refreshed last.
            imageGLSurfaceView.requestRender();
            this.activity.updateUndoRedoButtons();
        }
    }
}
