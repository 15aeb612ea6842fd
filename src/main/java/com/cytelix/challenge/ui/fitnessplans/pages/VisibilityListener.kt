/*
 * Animator listener that makes its view VISIBLE when the animation starts, so a view hidden
 * beforehand appears with its animation. All other events are ignored.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.animation.Animator
import android.view.View

class VisibilityListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
