/*
 * The analytics event is sent first; the undo work itself lives in UndoRunnable and is handed to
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
 * Handles the undo button: logs the face_undo event, then passes an UndoRunnable for the main
 * image view to flush with true.
 */
public final class UndoClickListener implements View.OnClickListener {
    public final VelraNorActivity activity;

    public UndoClickListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }

    @Override
    public final void onClick(View view) {
        VelraNorActivity velraNorActivity = this.activity;
        // Throws if the captured activity is null; this$0 is only the name used in the error
        // message.
        Intrinsics.checkParameterIsNotNull(velraNorActivity, "this$0");
        FirebaseAnalytics analytics = velraNorActivity.firebaseAnalytics;
        // If firebaseAnalytics is not yet set this throws, so neither the event nor the undo
        // happens.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        AppUtils.logAnalyticsEvent("item_id", "key", "face_undo", "value", "item_id", "face_undo", analytics, "face_event");
        ImageGLSurfaceView imageGLSurfaceView = (ImageGLSurfaceView) velraNorActivity.findCachedViewById(R.id.mainImageView);
        // A missing main image view throws here, after the event has already been logged.
        Intrinsics.checkNotNull(imageGLSurfaceView);
        imageGLSurfaceView.flush(true, new UndoRunnable(velraNorActivity));
    }
}
