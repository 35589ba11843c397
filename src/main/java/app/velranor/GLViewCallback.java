package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Only keeps a reference to the activity and declares no behaviour of its own.
 */
public final class GLViewCallback implements ImageGLSurfaceView.g_2{
    public final VelraNorActivity activity;


    public GLViewCallback(VelraNorActivity activity) {
        this.activity = activity;
    }
}
