/*
 * Shows workout progress as three parts: a description with the total number of workouts, a
 * percentage text with a progress bar, and a count of completed workouts. It offers two paths: an
 * animated one (playInitialAnimation, then playProgressAnimation) and a static one
 * (setTotalWorkouts and setProgress). The view keeps no state of its own and looks up its child
 * views by id on every call.
 */
package com.cytelix.achievements.presentation.current.workouts

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytelix.achievements.R
import com.cytelix.achievements.api.Achievements

internal class WorkoutsProgressView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why every method here can find them with findViewById.
        inflate(context, R.layout.workout_progress_view, this)
    }

    fun playInitialAnimation(totalWorkouts: Int) {
        // The description text is set before the slide-up starts, so the animation shows the final
        // text.
        setTotalWorkouts(totalWorkouts)
        playDescriptionTextViewAnimation()
    }

    fun playProgressAnimation(progress: Int, numberOfCurrentWorkouts: Int) {
        val numberOfWorkoutsCompletedTextView =
            findViewById<TextView>(R.id.numberOfWorkoutsCompleted)
        // The completed counter starts after 100 ms, while the percentage text and the bar use the
        // default 500 ms delay.
        numberOfWorkoutsCompletedTextView.getCounterAnimation(numberOfCurrentWorkouts).startWithDelay(
            100
        )
        val progressTextView = findViewById<TextView>(R.id.progressTextView)
        // For progress 75, the text counts from 0 to 75 over 3000 ms and always carries the "%"
        // suffix, ending at "75%".
        progressTextView.getCounterAnimation(progress, "%")
            .startWithDelay()
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        // The bar finishes at 2500 ms, before the percentage text ends at 3500 ms.
        progressBar.getProgressAnimation(progress)
            .startWithDelay()
    }

    fun playDescriptionTextViewAnimation() {
        findViewById<TextView>(R.id.descriptionTextView)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_achievements))
    }

    fun setProgress(progress: Int, numberOfCurrentWorkouts: Int) {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.setProgress(progress)
        val progressTextView = findViewById<TextView>(R.id.progressTextView)
        // This uses the same "N%" format that the animated counter ends on, so the static and
        // animated results match.
        progressTextView.text = progress.getProgressText()
        val numberOfWorkoutsCompleted = findViewById<TextView>(R.id.numberOfWorkoutsCompleted)
        numberOfWorkoutsCompleted.text = numberOfCurrentWorkouts.toString()
    }

    fun setTotalWorkouts(totalWorkouts: Int) {
        val descriptionTextView = findViewById<TextView>(R.id.descriptionTextView)
        descriptionTextView.text = totalWorkouts.getTotalWorkoutsText()
    }

    private fun Int.getProgressText(): String = "$this%"

    private fun Int.getTotalWorkoutsText(): String =
        "${Achievements.config.visualSettings.progressViewConfig.title} $this"

    private fun TextView.getCounterAnimation(stop: Int, endExtra: String = ""): Animator =
        ValueAnimator.ofInt(0, stop).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener { this@getCounterAnimation.text = it.animatedValue.toString() + endExtra }
        }

    private fun ProgressBar.getProgressAnimation(stop: Int): Animator =
        ObjectAnimator.ofInt(this, "progress", stop).apply { duration = 2000 }

    private fun Animator.startWithDelay(delay: Long = 500) {
        startDelay = delay
        start()
    }
}
