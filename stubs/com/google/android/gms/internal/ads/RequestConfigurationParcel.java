// Stand-in for the Mobile Ads SDK's request configuration parcel (play-services-ads is not used here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
