/*
 * Shows one exercise row in one of six states: completed, incomplete set, incomplete rest, current
 * set, current rest or current warm-up. setWorkout passes the model to an injected presenter,
 * which is built with this view as its parameter and answers through the setAs methods. Each setAs
 * method hides all six state layouts, shows its own and fills its text. updateProgress only
 * refreshes the rest or warm-up timer widgets without changing visibility, so it relies on the
 * matching setAsCurrent call having shown that layout.
 */
package com.cytelix.challenge.ui.exerciseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ResourceProvider
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.layout_exercise_view.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ExerciseView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ExerciseViewContract.View, KoinComponent {
    /**
     * The presenter is resolved on first access without locking, with this view passed as its
     * injection parameter, so it can call the setAs methods back.
     */
    private val presenter: ExerciseViewContract.Presenter by inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    private val resourceProvider: ResourceProvider by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Reading these strings during construction resolves resourceProvider right away, before the
     * layout is inflated in init below.
     */
    private val timeRemaining = resourceProvider.getString(R.string.time_remaining)
    private val minute = resourceProvider.getString(R.string.minute)

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, which the
     * synthetic accessors used below depend on.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_exercise_view, this, true)
    }

    fun setWorkout(exerciseViewModel: ExerciseViewModel) {
        presenter?.setExercise(exerciseViewModel)
    }

    /**
     * Any other type is ignored, so set rows and completed rows are never touched here.
     */
    fun updateProgress(exerciseViewModel: ExerciseViewModel) {
        // only rest (1) and warm-up (2) exercises have a timed progress to update
        when (exerciseViewModel.type) {
            ExerciseViewModel.TYPE_REST -> updateRestProgress(exerciseViewModel)
            ExerciseViewModel.TYPE_WARM_UP -> updateWarmUpProgress(exerciseViewModel)
        }
    }

    private fun updateWarmUpProgress(exerciseViewModel: ExerciseViewModel) {
        // Progress counts elapsed seconds: with value 90 and remainingTime 30 the bar max is 90,
        // progress is 60, the value label shows 60 seconds and the remaining label shows 30.
        currentWarmUpTimeProgressBar.max = exerciseViewModel.value
        currentWarmUpTimeProgressBar.progress = exerciseViewModel.value - exerciseViewModel.remainingTime
        currentWarmUpValueTextView.text =
            DateTimeUtil.convertSecondToString(exerciseViewModel.value - exerciseViewModel.remainingTime)
        // The remaining text is built as the time_remaining string, a space, the converted
        // remaining seconds, a space and the minute string.
        currentWarmUpTimeRemindingTextView.text = "$timeRemaining " +
                "${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
    }

    /**
     * Mirrors updateWarmUpProgress on the rest widgets and fills them in the same way as
     * setAsCurrentRest.
     */
    private fun updateRestProgress(exerciseViewModel: ExerciseViewModel) {
        currentRestTimeProgressBar.max = exerciseViewModel.value
        currentRestTimeProgressBar.progress = exerciseViewModel.value - exerciseViewModel.remainingTime
        currentRestValueTextView.text =
            DateTimeUtil.convertSecondToString(exerciseViewModel.value - exerciseViewModel.remainingTime)
        currentRestTimeRemindingTextView.text = "$timeRemaining " +
                "${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
    }

    /**
     * Every setAs method calls hideAllViews first, so only one state layout is visible at a time.
     */
    override fun setAsComplete(title: String, value: String) {
        hideAllViews()
        layoutExerciseCompleted.visibility = View.VISIBLE
        completedTitleTextView.text = title
        completedValueTextView.text = value
    }

    override fun setAsIncompleteSet(status: String, value: String) {
        hideAllViews()
        layoutExerciseIncompleteSet.visibility = View.VISIBLE
        incompleteSetStatusTextView.text = status
        incompleteSetValueTextView.text = value
    }

    override fun setAsIncompleteRest(value: String) {
        hideAllViews()
        layoutExerciseIncompleteRest.visibility = View.VISIBLE
        incompleteRestValueTextView.text = value
    }

    override fun setAsCurrentSet(value: String, doneListener: () -> Unit) {
        hideAllViews()
        layoutExerciseCurrentSet.visibility = View.VISIBLE
        currentSetValueTextView.text = value
        // Each call replaces the previous listener. A tap hides every layout, so the row stays
        // empty until the presenter shows a new state.
        currentSetDoneTextView.setOnClickListener {
            hideAllViews()
            doneListener()
        }
    }

    override fun setAsCurrentRest(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit) {
        hideAllViews()
        layoutExerciseCurrentRest.visibility = View.VISIBLE
        currentRestTimeProgressBar.max = exerciseViewModel.value
        currentRestTimeProgressBar.progress = exerciseViewModel.value - exerciseViewModel.remainingTime
        currentRestValueTextView.text =
            DateTimeUtil.convertSecondToString(exerciseViewModel.value - exerciseViewModel.remainingTime)
        currentRestTimeRemindingTextView.text = "$timeRemaining " +
                "${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        // The whole rest layout is the tap target. Tapping it ends the rest through doneListener,
        // even while the timer is still running.
        layoutExerciseCurrentRest.setOnClickListener {
            hideAllViews()
            doneListener()
        }
    }

    override fun setAsCurrentWarmUp(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit) {
        hideAllViews()
        layoutExerciseCurrentWarmUp.visibility = View.VISIBLE
        currentWarmUpTimeProgressBar.max = exerciseViewModel.value
        currentWarmUpTimeProgressBar.progress = exerciseViewModel.value - exerciseViewModel.remainingTime
        currentWarmUpValueTextView.text =
            DateTimeUtil.convertSecondToString(exerciseViewModel.value - exerciseViewModel.remainingTime)
        currentWarmUpTimeRemindingTextView.text = "$timeRemaining " +
                "${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        // As with rest, a tap anywhere on the warm-up layout ends it early.
        layoutExerciseCurrentWarmUp.setOnClickListener {
            hideAllViews()
            doneListener()
        }
    }

    /**
     * A new state layout has to be added to this list, or it would stay visible next to other
     * states.
     */
    private fun hideAllViews() {
        layoutExerciseCompleted.visibility = View.GONE
        layoutExerciseCurrentRest.visibility = View.GONE
        layoutExerciseCurrentSet.visibility = View.GONE
        layoutExerciseCurrentWarmUp.visibility = View.GONE
        layoutExerciseIncompleteRest.visibility = View.GONE
        layoutExerciseIncompleteSet.visibility = View.GONE
    }
}
