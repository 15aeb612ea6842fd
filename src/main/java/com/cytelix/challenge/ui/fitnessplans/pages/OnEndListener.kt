/*
 * Animator listener that runs an optional callback when an animation ends and ignores all other
 * events. Android also calls onAnimationEnd after a cancel.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.animation.Animator

class OnEndListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit

}
