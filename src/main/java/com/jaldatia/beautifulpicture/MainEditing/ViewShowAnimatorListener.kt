package com.jaldatia.beautifulpicture.MainEditing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.util.EditorUtils as AppUtils

/**
 * Makes the view invisible through AppUtils.makeInvisible when the animation ends.
 */
open class ViewShowAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        AppUtils.makeInvisible(view)
    }
}
