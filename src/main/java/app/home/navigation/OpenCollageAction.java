package app.home.navigation;

import android.content.Intent;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenCollageAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_collage", "value", "item_id", "home_open_collage", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.Collage;
        // The collage screen starts directly instead of the gallery, but only when no interstitial
        // path applies. Otherwise the interstitial is shown and nothing starts in this call.
        if (!this.activity.interstitialAd.isLoaded() || !this.activity.customApplication.adsEnabled || this.activity.isUnlocked) {
            this.activity.startActivity(new Intent(this.activity, CollagePhotoEditActivity.class));
        } else {
            this.activity.interstitialAd.show();
        }
        return Unit.INSTANCE;
    }

    public OpenCollageAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
