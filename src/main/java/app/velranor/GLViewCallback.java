package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import com.jaldatia.beautifulpicture.R;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Once the GL surface exists, shows the picture (UI thread), then builds the deform filter on the
 * GL thread, queued after the picture's own set-up.
 */
public final class GLViewCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback{
    public final VelraNorActivity activity;


    @Override
    public void surfaceCreated() {
        activity.runOnUiThread(new ShowEditViewRunnable(activity));
        ((ImageGLSurfaceView) activity.findCachedViewById(R.id.mainImageView)).queueEvent(new DeformInitRunnable(activity));
    }

    public GLViewCallback(VelraNorActivity activity) {
        this.activity = activity;
    }
}
