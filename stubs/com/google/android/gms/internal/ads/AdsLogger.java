// Stand-in for the Mobile Ads SDK's logger (play-services-ads is not used here): writes to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
