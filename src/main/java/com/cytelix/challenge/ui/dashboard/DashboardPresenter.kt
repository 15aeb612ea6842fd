/*
 * Loads every workout on a background thread, then switches to the UI thread to build the rows and
 * counters, so the view is only touched there. Each row carries a click listener that calls back
 * into this presenter. The presenter either opens the workout or asks the view to confirm a skip,
 * and confirming rewrites statuses in the repository before the workout opens. Row icons and
 * colours are looked up by status in the companion arrays, so status must be 0, 1 or 2.
 */
package com.cytelix.challenge.ui.dashboard

import android.view.View
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.DashboardWorkoutViewModel
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The plan list: done (2) and current (1) workouts open; a later one (0) asks to skip first.
 */
class DashboardPresenter(view: DashboardContract.View) : DashboardContract.Presenter(view), KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val resourceProvider: ResourceProvider by inject()

    override fun readWorkouts() {
        doAsync {
            val workouts = workoutRepository.getAllWorkouts()
            uiThread {
                val items = ArrayList(workouts.map { createViewModel(it) })
                val pushups = workouts.map { workoutUtil.countPushups(it.interval) }
                // The first current workout becomes currentPosition. If no workout is current,
                // indexOfFirst gives -1 and the value is raised to 0.
                val currentPosition = workouts.indexOfFirst { it.status == 1 }.coerceAtLeast(0)
                // The third argument is the largest push-up count of any single workout, or 0 when
                // the plan is empty.
                view?.showWorkouts(items, currentPosition, pushups.maxOrNull() ?: 0)
                // The counter shows the plan's total push-ups against those of done workouts. For
                // example, workouts of 10, 20 and 30 push-ups with only the first done give 60 and
                // 10.
                view?.setDashboardCounter(pushups.sum(),
                    workouts.filter { it.status == 2 }.sumOf { workoutUtil.countPushups(it.interval) })
            }
        }
    }

    override fun onWorkoutSkipped(dashboardWorkoutViewModel: DashboardWorkoutViewModel) {
        doAsync {
            // The order matters: earlier workouts, selected by week and day, are set to 2 before
            // this one is set to 1. The screen opens only after both writes.
            workoutRepository.updatePreviousWorkoutsStatus(2, dashboardWorkoutViewModel.week, dashboardWorkoutViewModel.day)
            workoutRepository.updateStatus(1, dashboardWorkoutViewModel.id)
            uiThread { view?.openWorkoutScreen(dashboardWorkoutViewModel.id) }
        }
    }

    private fun onWorkoutClicked(workout: DashboardWorkoutViewModel) {
        // A not-reached workout needs confirmation first, while done and current ones open
        // straight away.
        if (workout.status == 0) {
            view?.showSkipAlertDialog(resourceProvider.getString(R.string.skip_workout_dialog), workout)
        } else {
            view?.openWorkoutScreen(workout.id)
        }
    }

    private fun createViewModel(workout: Workout): DashboardWorkoutViewModel {
        val week = resourceProvider.getString(R.string.week)
        val day = resourceProvider.getString(R.string.day)
        val doneDate = when (workout.status) {
            // Done rows append the finishing date to the done_on text, while the current row and
            // later rows get fixed labels.
            2 -> "${resourceProvider.getString(R.string.done_on)} ${DateTimeUtil.convertMillisToDate(workout.doneDate)}"
            1 -> resourceProvider.getString(R.string.to_perform_today)
            else -> resourceProvider.getString(R.string.to_perform)
        }
        // percentage holds the workout's push-up count, not a ratio, and the incomplete marker
        // shows only for status 0. The title joins the week and day strings with the numbers, e.g.
        // week 2 and day 3 give "<week> 2 | <day> 3".
        return DashboardWorkoutViewModel(
            id = workout.id,
            status = workout.status,
            week = workout.week,
            day = workout.day,
            statusIconBackground = STATUS_ICON_BACKGROUNDS[workout.status],
            statusIcon = STATUS_ICONS[workout.status],
            background = BACKGROUNDS[workout.status],
            percentage = workoutUtil.countPushups(workout.interval),
            percentageColor = resourceProvider.getColor(PERCENTAGE_COLORS[workout.status]),
            title = "$week ${workout.week} | $day ${workout.day}",
            doneDate = doneDate,
            intervals = "${resourceProvider.getString(R.string.intervals)} ${workout.interval}",
            incomplete = if (workout.status == 0) View.VISIBLE else View.GONE,
            workoutClickListener = { onWorkoutClicked(it) }
        )
    }

    private companion object {
        // indexed by status: 0 not reached, 1 current, 2 done
        val STATUS_ICON_BACKGROUNDS = intArrayOf(R.drawable.status_background_locked, R.drawable.status_background_current, R.drawable.status_background_done)
        val STATUS_ICONS = intArrayOf(R.drawable.ic_status_locked, R.drawable.ic_status_current, R.drawable.ic_status_done)
        val BACKGROUNDS = intArrayOf(R.color.workout_row_locked, R.color.workout_row_current, R.color.workout_row_done)
        val PERCENTAGE_COLORS = intArrayOf(R.color.percentage_locked, R.color.percentage_current, R.color.percentage_done)
    }
}
