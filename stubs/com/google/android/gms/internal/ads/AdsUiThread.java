// Stand-in for the Mobile Ads SDK's main-thread handler holder (play-services-ads is not used here).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsUiThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
