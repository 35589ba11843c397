/*
 * The analytics event is sent first; the redo work itself lives in RedoRunnable and is handed to
 * the view's flush instead of running in onClick.
 */
package app.velranor;

import android.view.View;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Handles the redo button: logs the face_redo event, then passes a RedoRunnable for the main image
 * view to flush with true.
 */
public final class RedoClickListener implements View.OnClickListener {
    public final VelraNorActivity activity;

    public RedoClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = this.activity;
        // Throws if the captured activity is null; this$0 is only the name used in the error
        // message.
        Intrinsics.checkParameterIsNotNull(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // If firebaseAnalytics is not yet set this throws, so neither the event nor the redo
        // happens.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        AppUtils.logAnalyticsEvent("item_id", "key", "face_redo", "value", "item_id", "face_redo", analytics, "face_event");
        ImageGLSurfaceView imageGLSurfaceView = (ImageGLSurfaceView) velraNorActivity.findCachedViewById(R.id.mainImageView);
        // A missing main image view throws here, after the event has already been logged.
        Intrinsics.checkNotNull(imageGLSurfaceView);
        imageGLSurfaceView.flush(true, new RedoRunnable(velraNorActivity));
    }
}
