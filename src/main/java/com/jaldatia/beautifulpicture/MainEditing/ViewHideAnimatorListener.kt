/*
 * Animator listener that hides its view through EditorUtils.hideView once an animation ends;
 * slideViewOut uses it, and the class is open for subclasses.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.util.EditorUtils

open class ViewHideAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        EditorUtils.hideView(view)
    }
}
