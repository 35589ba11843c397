package app.splash;

import com.jaldatia.beautifulpicture.Splash.SplashActivity;

public final class EmptyConsentListener implements e.e.b.b.a.w.c_2 {
    public static final EmptyConsentListener INSTANCE = new EmptyConsentListener();

    @Override
    public final void a(e.e.b.b.a.w.b_2 status) {
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
