// Stand-in for the Mobile Ads SDK's initialisation status (shrunk e.e.b.b.e.a.vn2; play-services-ads
// is not used here): no adapters to report.
package e.e.b.b.e.a;

import e.e.b.b.a.w.b_2;

public final class vn2 implements b_2 {
    public vn2(un2 manager) {
    }
}
