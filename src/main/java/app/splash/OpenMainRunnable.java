package app.splash;

import android.content.Intent;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.Splash.SplashActivity;

import i.k.c.h_2;

public final class OpenMainRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public OpenMainRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        int i = SplashActivity.DEFAULT_VALUE;
        h_2.e(splashActivity, "this$0");
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
    }
}
