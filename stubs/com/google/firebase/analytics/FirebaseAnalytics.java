/* Stand-in for Firebase Analytics (not used here): events are written to logcat, nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** The instance behind Firebase.analytics (which takes no context). */
    public static FirebaseAnalytics getDefault() {
        return INSTANCE;
    }

    /**
     * This only writes to logcat; Firebase Analytics would record the event and upload it.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }
}
