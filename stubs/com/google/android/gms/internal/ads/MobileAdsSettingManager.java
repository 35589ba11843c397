// Stand-in for the Mobile Ads SDK's settings manager (play-services-ads is not used here), whose
// initialisation SplashActivity inlines. It holds the listeners waiting for initialisation, the request
// configuration and the ads service (MobileAdsSettingService); when the service reports initialisation
// done, every waiting listener is called once, on the main thread. No ad is loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Lock for every field below. */
    public final Object lock = new Object();
    /** Initialisation started and not finished. */
    public boolean initializing;
    /** Initialisation finished. */
    public boolean initialized;
    /** Listeners waiting for initialisation. */
    public final ArrayList<OnInitializationCompleteListener> waitingListeners = new ArrayList<>();
    /** The ads service, once connected. */
    public MobileAdsSettingService service;
    /** The request configuration; -1 marks an unset tag. */
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>(), null);
    /** The status reported to listeners. */
    public InitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        synchronized (MobileAdsSettingManager.class) {
            if (instance == null) {
                instance = new MobileAdsSettingManager();
            }
            return instance;
        }
    }

    /** The initialisation status. */
    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            if (initializationStatus == null) {
                initializationStatus = new EmptyInitializationStatus(this);
            }
            return initializationStatus;
        }
    }

    /** The SDK version. */
    public String getVersionString() {
        // A fixed value here; the SDK gives its own version.
        return "0.0.0";
    }

    /** Connects to the ads service. */
    public void connect(Context context) {
        if (service == null) {
            service = new MobileAdsSettingService(context);
        }
    }

    /** Told by the service when initialisation is done; calls and forgets the waiting listeners. */
    public final class InitializationCallback {
        public InitializationCallback(Object unused) {
        }

        void onInitialized() {
            ArrayList<OnInitializationCompleteListener> waiting;
            InitializationStatus status;
            synchronized (lock) {
                initializing = false;
                initialized = true;
                waiting = new ArrayList<>(waitingListeners);
                waitingListeners.clear();
            }
            status = getInitializationStatus();
            for (OnInitializationCompleteListener listener : waiting) {
                listener.onInitializationComplete(status);
            }
        }
    }
}
