/*
 * Animates a view's layout height over 200 ms by rewriting its layout parameters on each frame.
 */
package com.cytelix.challenge.faq

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Grows or shrinks a view's height; the caller sets the final visibility.
 */
object FaqAnimation {

    private const val DURATION = 200L

    fun expand(view: View) {
        // This is zero when there is no parent View or the parent is not laid out yet; the width
        // is then measured without a limit.
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        animateHeight(view, 0, view.measuredHeight)
    }

    fun collapse(view: View) {
        animateHeight(view, view.height, 0)
    }

    private fun animateHeight(view: View, from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                // On the last frame the height goes back to WRAP_CONTENT, even after collapse, so
                // later content changes resize the view.
                view.layoutParams.height = if (it.animatedFraction < 1f) it.animatedValue as Int else ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
            }
            start()
        }
    }
}
