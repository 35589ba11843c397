package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.view.ImageGLSurfaceView;

import i.g_2;
import i.k.b.a;
import i.k.c.h_2;
import i.k.c.i_2;

/**
 * Passed as the confirm action of the reset dialog. It hands RestoreRunnable2 to the GL view's b
 * method.
 */
public final class ResetEditAction extends i_2 implements a{
    public final VelraNorActivity activity;

    @Override
    public Object invoke() {
        ImageGLSurfaceView imageView = (ImageGLSurfaceView)activity.findCachedViewById(R.id.mainImageView);
        h_2.c(imageView);
        imageView.flush(true, (Runnable)(new RestoreRunnable2(activity)));
        return g_2.a;
    }

    public ResetEditAction(VelraNorActivity velraNorActivity) {
        super(0);
        this.activity = velraNorActivity;
    }
}
