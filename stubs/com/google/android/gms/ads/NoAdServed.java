/*
 * Stand-in for Google Mobile Ads (play-services-ads, not used here): the one place a load ends. No ad is ever
 * served: every load fails with "no fill" (code 3), reported on the main thread, so the app's no-ad branches run.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAdServed {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoAdServed() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
