package app.home.navigation;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import app.util.EditorUtils;

/**
 * Keeps MainActivity.adInitialized in step with the home banner. onAdLoaded shows the banner and
 * sets the flag, and onAdFailedToLoad clears the flag.
 */
public final class HomeBannerAdListener extends AdListener {
    public final MainActivity activity;

    @Override
    public void onAdLoaded() {
        AdView adView = (AdView) this.activity.getView(R.id.ad_view_home);
        EditorUtils.showView(adView);
        this.activity.adInitialized = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.adInitialized = false;
    }

    public HomeBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
