package app.cutting;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.R;

// Starts the cutting setup with the loaded bitmap, or hides the loading view when loading fails.
public final class ImageLoadListener implements e.b.a.p.f_2 {
    public final CustomCuttingImageActivity activity;

    public ImageLoadListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean d(Object resource, Object model, e.b.a.p.j.h_2 target, e.b.a.l.a dataSource, boolean isFirstResource) {
        // The resource is cast to Bitmap, so this listener fits only loads that produce bitmaps.
        // Any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        // runOnUiThread runs the setup on the UI thread, at once if this call is already on it.
        activity.runOnUiThread(new CuttingSetupRunnable(bitmap, activity));
        return false;
    }

    @Override
    public boolean k(e.b.a.l.u.r exception, Object model, e.b.a.p.j.h_2 target, boolean isFirstResource) {
        final RelativeLayout v_loading_custom_cut = (RelativeLayout) activity.findCachedViewById(R.id.v_loading_custom_cut);
        i.k.c.h_2.d(v_loading_custom_cut, "v_loading_custom_cut");
        d.u.a.q(v_loading_custom_cut);
        return false;
    }
}
