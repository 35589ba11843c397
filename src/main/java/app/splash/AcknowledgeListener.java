package app.splash;

import android.util.Log;

import com.jaldatia.beautifulpicture.Splash.SplashActivity;

import e.a.a.a.g_2;

import i.k.c.h_2;

public final class AcknowledgeListener implements e.a.a.a.b_2 {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void a(g_2 billingResult) {
        int i = SplashActivity.DEFAULT_VALUE;
        h_2.e(billingResult, "billingResult");
        Log.e("ACKNOWLEDGE RESPONSE", String.valueOf(billingResult.a));
        h_2.d(billingResult.b, "billingResult.debugMessage");
    }
}
