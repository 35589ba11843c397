/*
 * End listener for the sticker sheet's dimming fade. It adds nothing, so the dim view stays
 * visible afterward.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class OpaqueFadeListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
