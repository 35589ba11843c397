package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.view.ImageGLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the confirm action of the reset dialog. It hands ResetDeformRunnable to the GL view's flush
 * method.
 */
public final class ResetEditAction extends Lambda implements Function0{
    public final VelraNorActivity activity;

    @Override
    public Object invoke() {
        ImageGLSurfaceView imageView = (ImageGLSurfaceView)activity.findCachedViewById(R.id.mainImageView);
        Intrinsics.checkNotNull(imageView);
        imageView.flush(true, new ResetDeformRunnable(activity));
        return Unit.INSTANCE;
    }

    public ResetEditAction(VelraNorActivity velraNorActivity) {
        super(0);
        this.activity = velraNorActivity;
    }
}
