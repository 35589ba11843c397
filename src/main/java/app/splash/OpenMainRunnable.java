/*
 * Runnable that opens the home screen from the splash activity by starting MainActivity with an
 * explicit intent.
 */
package app.splash;

import android.content.Intent;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.Splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenMainRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public OpenMainRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Only starts the activity; the splash activity is not finished here.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
    }
}
