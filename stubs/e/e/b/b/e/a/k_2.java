// Stand-in for the Mobile Ads SDK's request configuration parcel (shrunk e.e.b.b.e.a.k_2;
// play-services-ads is not used here).
package e.e.b.b.e.a;

import e.e.b.b.a.p;

public final class k_2 {
    public final p configuration;

    public k_2(p configuration) {
        this.configuration = configuration;
    }
}
