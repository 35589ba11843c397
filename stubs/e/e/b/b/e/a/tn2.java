// Stand-in for a Mobile Ads SDK initialisation task (shrunk e.e.b.b.e.a.tn2; play-services-ads is not
// used here); the stand-in service does not run it.
package e.e.b.b.e.a;

import android.content.Context;

public final class tn2 {
    public tn2(un2 manager, Context context) {
    }
}
