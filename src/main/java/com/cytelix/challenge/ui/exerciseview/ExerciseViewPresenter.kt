/*
 * Turns one ExerciseViewModel into a single call on the view. The value is formatted first; then
 * status chooses between complete, current and incomplete, and type chooses the variant within
 * that.
 */
package com.cytelix.challenge.ui.exerciseview

import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ExerciseViewModel.Companion.STATUS_COMPLETED
import com.cytelix.challenge.util.ExerciseViewModel.Companion.STATUS_CURRENT
import com.cytelix.challenge.util.ExerciseViewModel.Companion.TYPE_REST
import com.cytelix.challenge.util.ExerciseViewModel.Companion.TYPE_SET

/**
 * Picks the row's state from its status and type: a set shows push-ups, a rest or warm-up its
 * time as mm:ss.
 */
class ExerciseViewPresenter(view: ExerciseViewContract.View) : ExerciseViewContract.Presenter(view) {

    override fun setExercise(exerciseViewModel: ExerciseViewModel) {
        // A set shows its raw count, e.g. 12 gives "12". Any other type treats value as seconds
        // and formats it with DateTimeUtil.
        val value = if (exerciseViewModel.type == TYPE_SET) exerciseViewModel.value.toString()
        else DateTimeUtil.convertSecondToString(exerciseViewModel.value)
        when (exerciseViewModel.status) {
            STATUS_COMPLETED -> view?.setAsComplete(exerciseViewModel.title, value)
            STATUS_CURRENT -> when (exerciseViewModel.type) {
                TYPE_SET -> view?.setAsCurrentSet(value, exerciseViewModel.doneListener)
                // While current, any type other than set or rest is treated as a warm-up. When the
                // status is neither completed nor current, every non-set row uses the incomplete
                // rest look.
                TYPE_REST -> view?.setAsCurrentRest(exerciseViewModel, exerciseViewModel.doneListener)
                else -> view?.setAsCurrentWarmUp(exerciseViewModel, exerciseViewModel.doneListener)
            }
            else -> if (exerciseViewModel.type == TYPE_SET) view?.setAsIncompleteSet(exerciseViewModel.title, value)
            else view?.setAsIncompleteRest(value)
        }
    }
}
