/*
 * Pairs a workout row view with a presenter whose setExercise decides which of the view's states
 * the row shows.
 */
package com.cytelix.challenge.ui.exerciseview

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.ExerciseViewModel

class ExerciseViewContract {

    /** One workout row; each call shows one of its states. */
    interface View : BaseView {
        fun setAsComplete(title: String, value: String)
        fun setAsIncompleteSet(status: String, value: String)
        fun setAsIncompleteRest(value: String)
        /**
         * The current states also receive the row's doneListener, which is passed on unchanged
         * from the ExerciseViewModel.
         */
        fun setAsCurrentSet(value: String, doneListener: () -> Unit)
        fun setAsCurrentRest(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit)
        fun setAsCurrentWarmUp(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun setExercise(exerciseViewModel: ExerciseViewModel)
    }
}
