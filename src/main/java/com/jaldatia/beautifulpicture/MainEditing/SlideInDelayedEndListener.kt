/*
 * End listener for animateViewInDelayed; it adds nothing to the base adapter's empty callback.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SlideInDelayedEndListener : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
