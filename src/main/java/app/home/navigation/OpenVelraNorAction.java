package app.home.navigation;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenVelraNorAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_face_edit", "value", "item_id", "home_open_face_edit", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.VelraNor;
        // The gallery opens here only when no interstitial path applies. Otherwise the interstitial is
        // shown and this call leaves the gallery closed.
        if (!this.activity.interstitialAd.isLoaded() || !this.activity.customApplication.adsEnabled || this.activity.isUnlocked) {
            this.activity.openGallery();
        } else {
            this.activity.interstitialAd.show();
        }
        return Unit.INSTANCE;
    }

    public OpenVelraNorAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
