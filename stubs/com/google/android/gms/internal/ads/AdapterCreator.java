// Stand-in for the Mobile Ads SDK's mediation adapter creator (play-services-ads is not used here):
// there are no adapters.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
