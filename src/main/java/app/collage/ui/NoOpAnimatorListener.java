/*
 * Animator listener that reacts to no event. Its onAnimationEnd only defers to the empty base
 * implementation.
 */
package app.collage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
