// Stand-in for the Mobile Ads SDK's ads service interface (play-services-ads is not used here):
// initialising it completes at once (reported on the main thread); the settings it is given are kept;
// it loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public class MobileAdsSettingService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MobileAdsSettingManager.InitializationCallback initializationListener;
    private boolean initialized;
    /** The last request configuration sent. */
    public RequestConfigurationParcel requestConfiguration;

    public MobileAdsSettingService(Context context) {
    }

    /** Registers the listener told when initialisation is done. */
    public void setInitializationListener(MobileAdsSettingManager.InitializationCallback listener) throws RemoteException {
        initializationListener = listener;
    }

    /** Sets the mediation adapter creator (no adapters here). */
    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    /** Starts initialisation. */
    public void initialize() throws RemoteException {
        mainHandler.post(() -> {
            if (!initialized && initializationListener != null) {
                initialized = true;
                initializationListener.onInitialized();
            }
        });
    }

    /** Hands over the app id and a wrapped task (not used here). */
    public void submitTask(String appId, IObjectWrapper wrappedTask) throws RemoteException {
    }

    /** Sets the request configuration. */
    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
