package app.velranor;

import android.widget.LinearLayout;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import e.e.b.b.a.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner callbacks: adLoaded follows the latest outcome, and the container is shown on load but
 * never hidden on failure.
 */
public final class VelraNorAdListener extends c_2 {
    public final VelraNorActivity activity;

    public VelraNorAdListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    // Marks the banner ad as not loaded
    @Override
    public void r(int i) {
        this.activity.adLoaded = false;
    }

    // Shows the banner container and marks the ad as loaded
    @Override
    public void C() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findView(R.id.ad_view_face_edit_container);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ad_view_face_edit_container");
        EditorUtils.showView(linearLayout);
        this.activity.adLoaded = true;
    }
}
