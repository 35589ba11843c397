/*
 * Puts the activity's bitmap into the main GL image view, sets that surface to draw on top, makes
 * it visible and lifts the compare button's translationZ.
 */
package app.velranor;

import android.widget.ImageView;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.view.ImageGLSurfaceView;

public final class ShowEditViewRunnable implements Runnable {
    public final VelraNorActivity activity;

    public ShowEditViewRunnable(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void run() {
        ImageGLSurfaceView imageGLSurfaceView = (ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView);
        Intrinsics.checkNotNull(imageGLSurfaceView);
        // checkNotNull throws if the view is absent; the later lookups of the same id are not
        // checked and rely on this one.
        imageGLSurfaceView.setImageBitmap(this.activity.bitmap);
        ((ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView)).setZOrderOnTop(true);
        ImageGLSurfaceView surfaceView = (ImageGLSurfaceView) this.activity.findCachedViewById(R.id.mainImageView);
        Intrinsics.checkExpressionValueIsNotNull(surfaceView, "mainImageView");
        EditorUtils.showView(surfaceView);
        ((ImageView) this.activity.findCachedViewById(R.id.btn_compare_face)).setTranslationZ(1000.0f);
    }
}
