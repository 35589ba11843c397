// Stand-in for the Mobile Ads SDK's initialisation status (play-services-ads is not used here): no
// adapters to report.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class EmptyInitializationStatus implements InitializationStatus {
    public EmptyInitializationStatus(MobileAdsSettingManager manager) {
    }
}
