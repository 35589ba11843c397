/*
 * Press-and-hold compare control for the face editor. ACTION_DOWN queues a FullRestoreRunnable and
 * ACTION_UP a RestoreIntensityRunnable, each through lazyFlush on the main GL view, where the
 * deform mesh is changed. Returning true for every event keeps the rest of the gesture coming to
 * this listener after the press.
 */
package app.velranor;

import android.view.MotionEvent;
import android.view.View;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.view.ImageGLSurfaceView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a restore on the GL view when the finger touches down and again when it lifts.
 */
public final class CompareTouchListener implements View.OnTouchListener{
    public final VelraNorActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VelraNorActivity velraNorActivity = this.activity;
        // Fails with a Kotlin null-check exception if the listener was built without an activity.
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        // The event is always consumed, even when it is null.
        if (event != null) {
            // getAction rather than getActionMasked: with a second finger the value carries the
            // pointer index, so it matches neither DOWN nor UP and takes the early return.
            int action = event.getAction();
            ImageGLSurfaceView imageView;
            // Moves, cancels and pointer events return early without a restore.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    return true;
                }

                // finger lifted: back to the edit, at the revert seek bar's intensity
                view.performClick();
                imageView = (ImageGLSurfaceView)velraNorActivity.findCachedViewById(R.id.mainImageView);
                // Throws if the layout has no mainImageView.
                Intrinsics.checkNotNull(imageView);
                imageView.lazyFlush(true, new RestoreIntensityRunnable(velraNorActivity));
            } else {
                // finger down: show the original (restore at full intensity)
                imageView = (ImageGLSurfaceView)velraNorActivity.findCachedViewById(R.id.mainImageView);
                Intrinsics.checkNotNull(imageView);
                imageView.lazyFlush(true, new FullRestoreRunnable(velraNorActivity));
            }
        }

        // Because onTouch consumes the events, the view's own click detection never runs; the
        // explicit performClick on release is the only click it gets.
        return true;
    }

    public CompareTouchListener(VelraNorActivity velraNorActivity) {
        this.activity = velraNorActivity;
    }
}
