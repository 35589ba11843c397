// Stand-in for com.google.android.gms.ads.RequestConfiguration under its shrunk name e.e.b.b.a.p
// (play-services-ads is not used here), as SplashActivity reads it: child-directed tag a, under-age
// tag b (-1 unset), max ad content rating c, test device ids d.
package e.e.b.b.a;

import java.util.List;

public final class p {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds, Object unused) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = testDeviceIds;
    }
}
