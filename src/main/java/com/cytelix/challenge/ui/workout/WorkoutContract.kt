/*
 * Pairs the workout screen with its presenter. The view takes rendering, navigation, dialog and
 * music-volume callbacks. The presenter takes the workout id to load and the end and done actions
 * that the screen forwards to it.
 */
package com.cytelix.challenge.ui.workout

import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogListener

class WorkoutContract{

    interface View : BaseView {
        fun showWorkout(workoutViewModel: WorkoutViewModel)
        fun changeExerciseStatus(position: Int, status: Int)
        fun setCompletedProgress(value: Int)
        fun showFinishScreen()
        fun navigateBackToDashboardScreen()
        fun showAlertDialog(message: String, listener: DialogListener)
        fun exerciseProgressChanged(position: Int)
        fun changeMusicVolume(volumeType: VolumeType)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun readWorkout(id: Int)
        /**
         * The message defaults to null. The fragment passes a message only when a close is
         * requested through WorkoutActiveStateManager.
         */
        abstract fun endWorkout(message: String? = null)
        abstract fun doneWorkout()
    }
}
