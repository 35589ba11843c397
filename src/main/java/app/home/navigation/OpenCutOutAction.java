package app.home.navigation;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenCutOutAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_cut_out", "value", "item_id", "home_open_cut_out", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.CustomCutting;
        // The gallery opens here only when no interstitial path applies. Otherwise the interstitial is
        // shown and this call leaves the gallery closed.
        if (!this.activity.interstitialAd.isLoaded() || !this.activity.customApplication.adsEnabled || this.activity.isUnlocked) {
            this.activity.openGallery();
        } else {
            this.activity.interstitialAd.show();
        }
        return Unit.INSTANCE;
    }

    public OpenCutOutAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
