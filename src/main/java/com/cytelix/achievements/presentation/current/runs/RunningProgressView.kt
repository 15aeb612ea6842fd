package com.cytelix.achievements.presentation.current.runs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cytelix.achievements.R

/**
 * The runs header: counters for runs, distance and calories, and a bar with a running icon that
 * moves towards the finish icon.
 */
class RunningProgressView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.running_progress_view, this)
    }

    /**
     * Counts the view from 0 to value; whole values are shown without decimals, others with two.
     */
    fun getCounterAnimation(view: TextView, value: Float): Animator =
        ValueAnimator.ofFloat(0f, value).apply {
            duration = 2000
            addUpdateListener {
                val current = it.animatedValue as Float
                view.text = if (value % 1f == 0f) current.toInt().toString() else "%.2f".format(current)
            }
        }

    fun getAnimationSet(delay: Long, vararg animators: Animator): AnimatorSet =
        AnimatorSet().apply {
            startDelay = delay
            playTogether(*animators)
        }

    fun getRunningProgressAnimation(progress: Int): Animator =
        ObjectAnimator.ofInt(findViewById<LinearProgressIndicator>(R.id.runningProgress), "progress", progress)
            .apply { duration = 2000 }

    fun getRunningIconAnimation(distance: Float): Animator =
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.runningIcon), "translationX", distance)
            .apply { duration = 2000 }
}
