// Stand-in for the Mobile Ads SDK's feature flags (play-services-ads is not used here): each flag keeps
// its default value. INITIALIZATION_THROUGH_SERVICE = "initialise through the ads service", on.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlag {
    public static final AdsFlag INITIALIZATION_THROUGH_SERVICE = new AdsFlag(true);

    final boolean defaultValue;

    private AdsFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags (their defaults here). */
    public static void load(Context context) {
    }
}
