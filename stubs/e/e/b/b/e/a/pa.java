// Stand-in for a Mobile Ads SDK start-up helper (shrunk e.e.b.b.e.a.pa; play-services-ads is not used
// here): nothing to prepare without the SDK.
package e.e.b.b.e.a;

import android.content.Context;

public final class pa {
    public static pa b;

    public void a(Context context, String appId) {
    }
}
