// Stand-in for the Mobile Ads SDK's feature flags (shrunk e.e.b.b.e.a.f0; play-services-ads is not
// used here): each flag keeps its default value. M2 = "initialise through the ads service", on.
package e.e.b.b.e.a;

import android.content.Context;

public final class f0 {
    public static final f0 M2 = new f0(true);

    final boolean defaultValue;

    private f0(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags (their defaults here). */
    public static void a(Context context) {
    }
}
