package app.home.navigation;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.android.gms.ads.AdView;

import app.util.EditorUtils;

/**
 * Keeps MainActivity.adInitialized in step with the home banner. C shows the banner and sets the
 * flag, and r clears the flag.
 */
public final class HomeBannerAdListener extends e.e.b.b.a.c_2 {
    public final MainActivity activity;

    @Override
    public void C() {
        AdView ad_view = (AdView) this.activity.findCachedView(R.id.ad_view_home);
        EditorUtils.showView(ad_view);
        this.activity.adInitialized = true;
    }

    @Override
    public void r(int i) {
        this.activity.adInitialized = false;
    }

    public HomeBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
