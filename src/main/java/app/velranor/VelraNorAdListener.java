/*
 * Tracks banner ad loading: success reveals the ad container and sets the activity's adLoaded
 * flag, while failure clears the flag.
 */
package app.velranor;

import android.widget.LinearLayout;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class VelraNorAdListener extends AdListener {
    public final VelraNorActivity activity;

    public VelraNorAdListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    // Marks the banner ad as not loaded
    @Override
    public void onAdFailedToLoad(int i) {
        // Uses the int error-code overload and leaves the container's visibility as it was.
        this.activity.adLoaded = false;
    }

    // Shows the banner container and marks the ad as loaded
    @Override
    public void onAdLoaded() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(R.id.ad_view_face_edit_container);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ad_view_face_edit_container");
        EditorUtils.showView(linearLayout);
        // Set only after the container is shown; a later failure resets it to false without hiding
        // the container.
        this.activity.adLoaded = true;
    }
}
