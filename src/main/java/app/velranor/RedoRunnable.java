/*
 * Redoes one deform step: with a filter present it calls nativeRedo, asks the main image view to
 * render again only when that returns true, and then refreshes the undo/redo buttons either way.
 * Without a deformWrapper it does nothing.
 */
package app.velranor;

import android.opengl.GLSurfaceView;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public final class RedoRunnable implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
        if (wrapper != null) {
            Intrinsics.checkNotNull(wrapper);
            // A false result means nothing was redone, so no new frame is requested.
            if (wrapper.nativeRedo(wrapper.nativeAddress)) {
                GLSurfaceView view = (ImageGLSurfaceView)velraNorActivity.findCachedViewById(R.id.mainImageView);
                Intrinsics.checkNotNull(view);
                view.requestRender();
            }
            velraNorActivity.updateUndoRedoButtons();
        }

    }

    public RedoRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
