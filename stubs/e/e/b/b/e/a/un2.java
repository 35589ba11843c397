// Stand-in for the Mobile Ads SDK's settings manager (shrunk e.e.b.b.e.a.un2; play-services-ads is not
// used here), whose initialisation SplashActivity inlines. It holds the listeners waiting for
// initialisation, the request configuration and the ads service (mm2); when the service reports
// initialisation done, every waiting listener is called once, on the main thread. No ad is loaded.
package e.e.b.b.e.a;

import android.content.Context;

import e.e.b.b.a.p;
import e.e.b.b.a.w.b_2;
import e.e.b.b.a.w.c_2;

import java.util.ArrayList;

public final class un2 {
    private static un2 instance;

    /** Lock for every field below. */
    public final Object b = new Object();
    /** Initialisation started and not finished. */
    public boolean d;
    /** Initialisation finished. */
    public boolean e_4;
    /** Listeners waiting for initialisation. */
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    /** The ads service, once connected. */
    public mm2 c;
    /** The request configuration; -1 marks an unset tag. */
    public p g = new p(-1, -1, null, new ArrayList<>(), null);
    /** The status reported to listeners. */
    public b_2 h;

    public static un2 e() {
        synchronized (un2.class) {
            if (instance == null) {
                instance = new un2();
            }
            return instance;
        }
    }

    /** The initialisation status. */
    public b_2 a() {
        synchronized (b) {
            if (h == null) {
                h = new vn2(this);
            }
            return h;
        }
    }

    /** The SDK version. */
    public String b() {
        return "0.0.0";
    }

    /** Connects to the ads service. */
    public void d(Context context) {
        if (c == null) {
            c = new mm2(context);
        }
    }

    /** Told by the service when initialisation is done; calls and forgets the waiting listeners. */
    public final class a {
        public a(Object unused) {
        }

        void onInitialized() {
            ArrayList<c_2> waiting;
            b_2 status;
            synchronized (b) {
                d = false;
                e_4 = true;
                waiting = new ArrayList<>(a_4);
                a_4.clear();
            }
            status = a();
            for (c_2 listener : waiting) {
                listener.a(status);
            }
        }
    }
}
