/*
 * Animator end listener for the fonts pack banner's slide-in; it only calls the base adapter.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PremiumViewFadeListener : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
