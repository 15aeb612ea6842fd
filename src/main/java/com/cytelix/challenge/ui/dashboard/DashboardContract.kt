package com.cytelix.challenge.ui.dashboard

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.DashboardWorkoutViewModel

class DashboardContract {

    interface View : BaseView {
        fun showWorkouts(dashboardWorkouts: ArrayList<DashboardWorkoutViewModel>, currentPosition: Int, maxExerciseToPerform: Int)
        fun openWorkoutScreen(workoutId: Int)
        fun showSkipAlertDialog(message: String, dashboardWorkoutViewModel: DashboardWorkoutViewModel)
        fun setDashboardCounter(allExercise: Int, performedExercises: Int)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Reads the plan and shows it with the counters. */
        abstract fun readWorkouts()
        /** The user agreed to skip to this workout: the earlier ones count as done. */
        abstract fun onWorkoutSkipped(dashboardWorkoutViewModel: DashboardWorkoutViewModel)
    }
}
