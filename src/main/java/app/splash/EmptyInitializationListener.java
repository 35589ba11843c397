/*
 * A stateless listener for the ads SDK's initialization callback; the single INSTANCE can be
 * passed wherever such a listener is required.
 */
package app.splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyInitializationListener implements OnInitializationCompleteListener {
    public static final EmptyInitializationListener INSTANCE = new EmptyInitializationListener();

    /**
     * The status is ignored, so nothing here waits on initialization.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
