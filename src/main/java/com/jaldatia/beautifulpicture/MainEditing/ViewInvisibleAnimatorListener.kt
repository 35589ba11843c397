/*
 * Animator listener that hides a view once its animation ends, and it is open for subclassing. A
 * cancelled animation also calls onAnimationEnd, so the view is hidden then too.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.util.EditorUtils

/**
 * Makes the view invisible through EditorUtils.makeInvisible when the animation ends.
 */
open class ViewInvisibleAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        EditorUtils.makeInvisible(view)
    }
}
