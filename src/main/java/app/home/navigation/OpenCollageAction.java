package app.home.navigation;

import android.content.Intent;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import i.k.b.a;

public final class OpenCollageAction extends i.k.c.i_2 implements a {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_collage", "value", "item_id", "home_open_collage", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.Collage;
        // The collage screen starts directly instead of the gallery, but only when no interstitial
        // path applies. Otherwise f runs and nothing starts in this call.
        if (!this.activity.interstitialAd.isLoaded() || !this.activity.customApplication.adsEnabled || this.activity.isUnlocked) {
            this.activity.startActivity(new Intent(this.activity, CollagePhotoEditActivity.class));
        } else {
            this.activity.interstitialAd.show();
        }
        return i.g_2.a;
    }

    public OpenCollageAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
