package app.splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jaldatia.beautifulpicture.Splash.SplashActivity;

public final class EmptyConsentListener implements OnInitializationCompleteListener {
    public static final EmptyConsentListener INSTANCE = new EmptyConsentListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
