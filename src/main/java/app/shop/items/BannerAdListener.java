/*
 * Reacts to banner ad load results on the shop screen: a successful load reveals the ad container
 * and sets the activity's adRequested flag to true, while a failure only sets it to false.
 */
package app.shop.items;

import android.widget.LinearLayout;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;
import com.google.android.gms.ads.AdListener;

import app.util.EditorUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final ShopActivity activity;

    public BannerAdListener(final ShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.activity.adRequested = false;
    }

    @Override
    public final void onAdLoaded() {
        // The cast requires the cached view to be a LinearLayout, and the null check throws if the
        // container id is not found.
        final LinearLayout adContainer = (LinearLayout)this.activity.findViewCached(R.id.ad_view_shop_container);
        Intrinsics.checkNotNullExpressionValue(adContainer, "ad_view_shop_container");
        EditorUtils.showView(adContainer);
        this.activity.adRequested = true;
    }
}
