package app.cutting;

import android.widget.LinearLayout;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps isAdLoaded in step with the banner container.
 */
public final class BgCuttingAdListener extends com.google.android.gms.ads.AdListener {
    public final BackgroundCuttingActivity activity;

    public BgCuttingAdListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the container before setting isAdLoaded to true.
     */
    @Override
    public void onAdLoaded() {
        LinearLayout adContainer = (LinearLayout) this.activity.findCachedViewById(R.id.ad_view_bg_cutting_container);
        Intrinsics.checkNotNullExpressionValue(adContainer, "ad_view_bg_cutting_container");
        EditorUtils.showView(adContainer);
        this.activity.isAdLoaded = true;
    }

    /**
     * Resets isAdLoaded but does not hide the container.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.isAdLoaded = false;
    }
}
