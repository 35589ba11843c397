// Stand-in for a Mobile Ads SDK initialisation task (play-services-ads is not used here); the stand-in
// service does not run it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class InitializationTask {
    public InitializationTask(MobileAdsSettingManager manager, Context context) {
    }
}
