package app.velranor;

import android.graphics.Bitmap;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;

/**
 * Image load callback for the face bitmap. Load failures do nothing here.
 */
public final class FaceBitmapListener implements e.b.a.p.f_2{
    public final VelraNorActivity activity;

    @Override
    public boolean k(e.b.a.l.u.r error, Object model, e.b.a.p.j.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean d(Object resource, Object model, e.b.a.p.j.h_2 target, e.b.a.l.a dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        VelraNorActivity velraNorActivity = this.activity;
        // runOnUiThread moves the bitmap handoff onto the UI thread, and runs it at once if this
        // is already the UI thread.
        velraNorActivity.runOnUiThread(new BitmapReadyRunnable(bitmap, velraNorActivity));
        return false;
    }

    public FaceBitmapListener(VelraNorActivity activity) {
        this.activity = activity;
    }
}
