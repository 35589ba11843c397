// Stand-in for the Mobile Ads SDK's main-thread handler holder (shrunk e.e.b.b.e.a.pk;
// play-services-ads is not used here).
package e.e.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public final class pk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
