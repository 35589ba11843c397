package app.home.navigation;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Only onSingleTapUp is overridden, so a tap is reported when the finger lifts.
 */
public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Single tap event
     *
     * @param event: The received motion event
     * @return: always true, every single tap is reported as handled
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
