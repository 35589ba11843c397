// Stand-in for the Mobile Ads SDK's logger (shrunk e.e.b.b.e.a.ti; play-services-ads is not used here).
package e.e.b.b.e.a;

import android.util.Log;

public final class ti {
    private static final String TAG = "Ads";

    public static void D1(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void I1(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void T1(String message) {
        Log.i(TAG, message);
    }

    public static void V1(String message) {
        Log.w(TAG, message);
    }
}
