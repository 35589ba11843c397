package app.velranor;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import i.k.c.h_2;

/**
 * Restores at intensity 1.0, used when the finger touches down. It does nothing before the deform filter
 * exists.
 */
public final class RestoreRunnable implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = activity;
        h_2.e(velraNorActivity, "this$0");
        CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
        if (wrapper != null) {
            h_2.c(wrapper);
            wrapper.nativeRestoreWithIntensity(wrapper.nativeAddress, 1.0F);
        }

    }

    public RestoreRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
