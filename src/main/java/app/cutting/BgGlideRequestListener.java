package app.cutting;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

/**
 * Passes a loaded bitmap to WaitForLayoutTask on the UI thread.
 */
public final class BgGlideRequestListener implements e.b.a.p.f_2 {
    public final BackgroundCuttingActivity activity;

    public BgGlideRequestListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean d(Object resource, Object model, e.b.a.p.j.h_2 target, e.b.a.l.a dataSource,
                     boolean isFirstResource) {
        // The resource is cast to Bitmap, so any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        BackgroundCuttingActivity backgroundCuttingActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Both callbacks return false.
        backgroundCuttingActivity.runOnUiThread(new WaitForLayoutTask(bitmap, backgroundCuttingActivity));
        return false;
    }

    @Override
    public boolean k(e.b.a.l.u.r exception, Object model, e.b.a.p.j.h_2 target, boolean isFirstResource) {
        return false;
    }
}
