// Stand-in for a Mobile Ads SDK start-up helper (play-services-ads is not used here): nothing to
// prepare without the SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsStartupHelper {
    public static AdsStartupHelper instance;

    public void prepare(Context context, String appId) {
    }
}
