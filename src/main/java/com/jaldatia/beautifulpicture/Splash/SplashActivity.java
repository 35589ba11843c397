/*
 * Shows the splash screen and prepares ads and billing before moving on. Under the settings
 * manager's lock, onCreate queues an initialization listener, reports to it at once, or starts the
 * ads service itself, depending on the manager's state. It then builds a new request configuration
 * from the current one, with invalid tags and ratings reset and a fixed pair of test device IDs,
 * and swaps it in. Last, it records the start time and opens a billing connection.
 * scheduleNavigation posts an OpenMainRunnable timed so the splash lasts at least
 * splashDelayMillis, and onStop and onRestart cancel and re-post it through shouldNavigate and
 * setupFinished.
 */
package com.jaldatia.beautifulpicture.Splash;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import app.splash.BillingSetupListener;
import app.splash.EmptyInitializationListener;
import app.splash.OpenMainRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.AdsStartupHelper;
import com.google.android.gms.internal.ads.AdsUiThread;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.EmptyInitializationStatus;
import com.google.android.gms.internal.ads.InitializationTask;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.MobileAdsSettingService;
import com.google.android.gms.internal.ads.ReportStatusTask;
import com.google.android.gms.internal.ads.RequestConfigurationParcel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SplashActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Views found by resource id, filled by findCachedViewById so each id is searched in the
     * hierarchy at most once after a hit.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Taken near the end of onCreate, just before the billing connection starts; the splash delay
     * is measured from here.
     */
    public long startTimeMillis;
    /**
     * Time between startTimeMillis and the latest scheduleNavigation call.
     */
    public long elapsedMillis;
    /**
     * Cleared after the first scheduling and in onStop, so navigation is posted at most once while
     * the screen is shown; onRestart sets it again.
     */
    public boolean shouldNavigate = true;
    /** Set once billing setup has ended, so a screen shown again can still move on. */
    public boolean setupFinished;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the posted runnable runs there; onStop clears this same handler.
     */
    public final Handler handler = new Handler();
    /**
     * Minimum time the splash stays up; for example, with 300 ms already elapsed the navigation is
     * delayed 900 ms, and with 1500 ms elapsed it runs with no delay.
     */
    public final int splashDelayMillis = 1200;
    /**
     * Holds the client whose connection onCreate starts, with this activity as its purchases
     * listener.
     */
    public BillingClient billingClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final TextViewCustomFont textViewCustomFont = (TextViewCustomFont) findCachedViewById(R.id.app_name_text_view);
        final Typeface customFont = Typeface.createFromAsset(getAssets(), "font_home/SVN-Beloved.otf");
        textViewCustomFont.setTypeface(customFont);

        EmptyInitializationListener listener = EmptyInitializationListener.INSTANCE;
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Holding the manager's lock keeps the state check and the setting of initializing
        // together, so only one caller starts the service while later callers queue.
        synchronized (settingManager.lock) {
            //Add the listener to the appropriate list
            if (settingManager.initializing) {
                // Initialization is already running; the listener waits in the queue to be told
                // when it ends.
                MobileAdsSettingManager.getInstance().waitingListeners.add(listener);
            } else if (settingManager.initialized) {
                // Initialization already ended, so the listener is called right here, on this
                // thread, with the stored status.
                listener.onInitializationComplete(settingManager.getInitializationStatus());
            } else {
                // Marked before any service work so a caller arriving meanwhile takes the queueing
                // branch.
                settingManager.initializing = true;
                MobileAdsSettingManager.getInstance().waitingListeners.add(listener);

                try {
                    // The startup helper is created lazily once and then reused.
                    if (AdsStartupHelper.instance == null) {
                        AdsStartupHelper.instance = new AdsStartupHelper();
                    }
                    AdsStartupHelper.instance.prepare(this, null);

                    // connect runs before the calls below, which all go through
                    // settingManager.service.
                    settingManager.connect(this);
                    settingManager.service.setInitializationListener(settingManager.new InitializationCallback(null));
                    settingManager.service.setAdapterCreator(new AdapterCreator());
                    settingManager.service.initialize();
                    settingManager.service.submitTask(null, new ObjectWrapper<>(new InitializationTask(settingManager, this)));

                    //Make sure we set the request configuration
                    RequestConfiguration config = settingManager.requestConfiguration;
                    // -1 is the value invalid tags are reset to below, so the configuration is
                    // sent to the service only when either tag holds another value.
                    if (config.tagForChildDirectedTreatment != -1 || config.tagForUnderAgeOfConsent != -1) {
                        try {
                            settingManager.service.setRequestConfiguration(new RequestConfigurationParcel(config));
                        } catch (RemoteException e) {
                            AdsLogger.error("Unable to set request configuration parcel.", e);
                        }
                    }

                    // Flags are loaded here because the check just below reads one of them.
                    AdsFlag.load(this);

                    // When the flag is off and the version string does not end in "0", the manager
                    // gets an empty status and the listener is told through a post to the UI
                    // thread instead of waiting for the service callback.
                    if (!ClientSingletons.INSTANCE.flagReader.read(AdsFlag.INITIALIZATION_THROUGH_SERVICE) && !settingManager.getVersionString().endsWith("0")) {
                        AdsLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new EmptyInitializationStatus(settingManager);
                        AdsUiThread.HANDLER.post(new ReportStatusTask(settingManager, listener));
                    }

                } catch (RemoteException e) {
                    // A failure here is only logged and initializing stays true, so later calls keep queueing
                    // their listeners.
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // These fixed IDs end up as the only test device IDs in the new configuration.
        ArrayList<String> idTest = new ArrayList<>();
        idTest.add("B3EEABB8EE11C2BE770B684D95219ECB");
        idTest.add("3F113FBE2071E5E3B1AB222B3F1B31A0");

        // Rebuild the current request configuration, resetting invalid values
        RequestConfiguration currentConfig = MobileAdsSettingManager.getInstance().requestConfiguration;
        Objects.requireNonNull(currentConfig);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        int childDirectedTag = currentConfig.tagForChildDirectedTreatment;
        // Only -1, 0 and 1 pass; a tag of 2, for example, is logged and becomes -1.
        if (childDirectedTag != -1 && childDirectedTag != 0 && childDirectedTag != 1) {
            AdsLogger.warn(new StringBuilder(68).append("Invalid value passed to setTagForChildDirectedTreatment: ")
                    .append(childDirectedTag).toString());
            childDirectedTag = -1;
        }
        int underAgeTag = currentConfig.tagForUnderAgeOfConsent;
        if (underAgeTag != -1 && underAgeTag != 0 && underAgeTag != 1) {
            AdsLogger.warn(new StringBuilder(63).append("Invalid value passed to setTagForUnderAgeOfConsent: ")
                    .append(underAgeTag).toString());
            underAgeTag = -1;
        }
        String maxAdContentRating = currentConfig.maxAdContentRating;
        // A null or empty rating becomes null; any value other than G, PG, T or MA, such as "R",
        // is logged and also becomes null.
        if (maxAdContentRating != null && !"".equals(maxAdContentRating)) {
            if (!"G".equals(maxAdContentRating) && !"PG".equals(maxAdContentRating)
                    && !"T".equals(maxAdContentRating) && !"MA".equals(maxAdContentRating)) {
                AdsLogger.warn(maxAdContentRating.length() != 0
                        ? "Invalid value passed to setMaxAdContentRating: ".concat(maxAdContentRating)
                        : new String("Invalid value passed to setMaxAdContentRating: "));
                maxAdContentRating = null;
            }
        } else {
            maxAdContentRating = null;
        }
        List<String> currentTestDeviceIds = currentConfig.testDeviceIds;
        testDeviceIds.clear();
        if (currentTestDeviceIds != null) {
            testDeviceIds.addAll(currentTestDeviceIds);
        }
        // The test device IDs prepared above then replace the copied ones.
        testDeviceIds.clear();
        testDeviceIds.addAll(idTest);
        // Built from the checked values, so the stored configuration holds only accepted tags and
        // ratings.
        RequestConfiguration newConfig = new RequestConfiguration(childDirectedTag, underAgeTag, maxAdContentRating, testDeviceIds, null);

        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        Objects.requireNonNull(adsManager);
        Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
        synchronized (adsManager.lock) {
            // The swap happens under the same lock as initialization, so it cannot interleave with
            // the start-up block above.
            RequestConfiguration previousConfig = adsManager.requestConfiguration;
            adsManager.requestConfiguration = newConfig;
            MobileAdsSettingService adsService = adsManager.service;
            // Only a change in either tag is pushed to a running service. Rating and test-ID
            // changes are stored in requestConfiguration but not sent from here.
            if (adsService != null && (previousConfig.tagForChildDirectedTreatment != newConfig.tagForChildDirectedTreatment || previousConfig.tagForUnderAgeOfConsent != newConfig.tagForUnderAgeOfConsent)) {
                try {
                    adsService.setRequestConfiguration(new RequestConfigurationParcel(newConfig));
                } catch (RemoteException e) {
                    AdsLogger.error("Unable to set request configuration parcel.", e);
                }
            }
        }

        startTimeMillis = System.currentTimeMillis();

        // The activity itself receives purchase updates, and the setup listener is given this
        // activity.
        BillingClientImpl billingClientImpl = new BillingClientImpl(null, this, this);
        billingClient = billingClientImpl;
        billingClientImpl.startConnection(new BillingSetupListener(this));

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Purchases are not handled on the splash screen
    }

    @Override
    public void onStop() {
        super.onStop();
        // A navigation not yet run is dropped; onRestart schedules it again.
        handler.removeCallbacksAndMessages(null);
        // With the flag cleared, a scheduleNavigation call that arrives while the screen is
        // stopped records setupFinished but posts nothing.
        shouldNavigate = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        shouldNavigate = true;
        // If setup has not ended yet, nothing is posted here; the later scheduleNavigation call
        // will post, since shouldNavigate is true again.
        if (setupFinished) {
            scheduleNavigation();
        }
    }

    /**
     * Marks setup as done and, if allowed, posts the move to the main screen after the time left
     * of splashDelayMillis; shouldNavigate is cleared so a second call posts nothing.
     */
    public final void scheduleNavigation() {
        setupFinished = true;
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (shouldNavigate) {
            // Delay is splashDelayMillis minus elapsed time, floored at 0; for example, 400 ms
            // elapsed gives 800 ms, and 2000 ms gives 0.
            handler.postDelayed(new OpenMainRunnable(this),
                    (elapsedMillis) >= (splashDelayMillis) ? 0 : ((splashDelayMillis) - (elapsedMillis)));
            shouldNavigate = false;
        }
    }

    /**
     * Returns the cached view, else looks it up through the AppCompat delegate and caches it; a
     * null result is not cached, so a missing id is searched again on each call.
     */
    private View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null && (view = getDelegate().findViewById(id)) != null) {
            viewCache.put(id, view);
        }
        return view;
    }
}
