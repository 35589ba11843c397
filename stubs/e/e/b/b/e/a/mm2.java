// Stand-in for the Mobile Ads SDK's ads service interface (shrunk e.e.b.b.e.a.mm2; play-services-ads
// is not used here): initialising it completes at once (reported on the main thread); the settings
// it is given are kept; it loads nothing.
package e.e.b.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class mm2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private un2.a initializationListener;
    private boolean initialized;
    /** The last request configuration sent. */
    public k_2 requestConfiguration;

    public mm2(Context context) {
    }

    /** Registers the listener told when initialisation is done. */
    public void z1(un2.a listener) throws RemoteException {
        initializationListener = listener;
    }

    /** Sets the mediation adapter creator (no adapters here). */
    public void K3(va adapterCreator) throws RemoteException {
    }

    /** Starts initialisation. */
    public void Q() throws RemoteException {
        mainHandler.post(() -> {
            if (!initialized && initializationListener != null) {
                initialized = true;
                initializationListener.onInitialized();
            }
        });
    }

    /** Hands over the app id and a wrapped task (not used here). */
    public void N6(String appId, e.e.b.b.c.a wrappedTask) throws RemoteException {
    }

    /** Sets the request configuration. */
    public void A4(k_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
