package app.cutting;

import android.widget.LinearLayout;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import i.k.c.h_2;

/**
 * Keeps adRequested in step with the banner container.
 */
public final class BgCuttingAdListener extends e.e.b.b.a.c_2 {
    public final BackgroundCuttingActivity activity;

    public BgCuttingAdListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the container before setting adRequested to true.
     */
    @Override
    public void C() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewCached(R.id.ad_view_bg_cutting_container);
        h_2.d(linearLayout, "ad_view_bg_cutting_container");
        EditorUtils.showView(linearLayout);
        this.activity.adRequested = true;
    }

    /**
     * Resets adRequested but does not hide the container.
     */
    @Override
    public void r(int errorCode) {
        this.activity.adRequested = false;
    }
}
