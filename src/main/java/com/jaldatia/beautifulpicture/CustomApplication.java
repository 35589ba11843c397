/*
 * Ad state is shared through the Application object. adsEnabled starts true on every process
 * start, and this class only ever sets it to false, never back.
 */
package com.jaldatia.beautifulpicture;

import android.app.Application;

/**
 * The app's Application (the manifest's android:name). It holds the one "an interstitial may be shown now"
 * flag that every screen checks before showing an interstitial, and the hook they call when one has closed.
 */
public class CustomApplication extends Application {
    /** True until an interstitial has been shown and closed in this run. */
    public boolean adsEnabled = true;

    /** An interstitial was closed: no further interstitial is shown in this run. */
    public void onInterstitialClosed() {
        adsEnabled = false;
    }
}
