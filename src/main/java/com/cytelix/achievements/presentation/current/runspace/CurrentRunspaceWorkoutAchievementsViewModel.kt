/*
 * Turns fetched RunspaceWorkout lists into month groups and keeps running totals of runs, distance
 * and calories for the fragment's counters. onAchievementsForCurrentAppFetched passes the list
 * through the distance-unit formatter, groups it with getMonthListConverted and sums the groups
 * into workoutProgressData. updateProgress subtracts a deleted workout from those totals.
 * workoutProgressData is one mutable object, and it is the same object progressDataLiveData posts,
 * so observers and the counter animation read the same instance.
 */
package com.cytelix.achievements.presentation.current.runspace

import androidx.lifecycle.MutableLiveData
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.runs.MonthRunWorkoutAchievements
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsItemsViewModel
import com.cytelix.achievements.presentation.current.WorkoutDataFormatter

class CurrentRunspaceWorkoutAchievementsViewModel: CurrentAchievementsItemsViewModel<RunspaceWorkout, MonthRunWorkoutAchievements>() {

    /**
     * Mutable fields let the totals be edited in place instead of being copied on each change.
     */
    data class RunspaceWorkoutProgressData (
        var totalRuns: Int = 0,
        var totalDistance: Double = 0.0,
        var totalCalories: Double = 0.0
    )

    /**
     * A single instance kept for the view model's whole life; every reset and update mutates it
     * rather than replacing it.
     */
    var workoutProgressData: RunspaceWorkoutProgressData = RunspaceWorkoutProgressData()
    var progressDataLiveData: MutableLiveData<RunspaceWorkoutProgressData> = MutableLiveData()

    /**
     * Adjusts the totals step by step instead of recounting. With 5 runs and a distance of 12.5,
     * deleting a workout of 2.5 with workoutsCompleted 4 gives 4 runs and 10.0. The run count is
     * taken as given rather than decremented.
     */
    override fun updateProgress(workoutsCompleted: Int, deletedWorkout: RunspaceWorkout) {
        workoutProgressData.totalRuns = workoutsCompleted
        workoutProgressData.totalDistance -= deletedWorkout.distance
        workoutProgressData.totalCalories -= deletedWorkout.calories

        /**
         * postValue delivers the value on the main thread, so this method can be called from a
         * background thread.
         */
        progressDataLiveData.postValue(workoutProgressData)
    }

    /**
     * Groups workouts by calendar month and year, in order of first appearance: workouts from
     * March, April and March give [March with 2, April with 1]. Within a month the input order is
     * kept.
     */
    override fun getMonthListConverted(workouts: List<RunspaceWorkout>): List<MonthRunWorkoutAchievements> {
        val convertedList = mutableListOf<MonthRunWorkoutAchievements>()

        workouts.filterNotNull().forEach {
            val month = getMonth(it.completedDateMillis)
            val year = getYear(it.completedDateMillis)
            val monthWorkoutAchievementsIndex = convertedList.indexOfFirst { monthRun ->
                monthRun.month == month && monthRun.year == year
            }

            // A new month group is appended to the end, so when no match was found, the group to
            // fill is the last element.
            if (monthWorkoutAchievementsIndex == -1) {
                convertedList.add(MonthRunWorkoutAchievements(month, year, mutableListOf()))
            }

            val monthWorkoutAchievements: MonthRunWorkoutAchievements =
                convertedList[
                    if (monthWorkoutAchievementsIndex != -1) monthWorkoutAchievementsIndex
                    else convertedList.lastIndex
                ]
            monthWorkoutAchievements.workouts.add(it)
            // Each month's totals are built up here, so loadProgressViewData can sum the groups
            // without revisiting single workouts.
            monthWorkoutAchievements.totalWorkouts++
            monthWorkoutAchievements.totalCalories += it.calories
            monthWorkoutAchievements.totalDistance += it.distance
        }

        return convertedList
    }

    override fun onAchievementsForCurrentAppFetched(list: List<RunspaceWorkout>) {
        super.onAchievementsForCurrentAppFetched(list)
        // The formatter's result is cast back to RunspaceWorkout elements, which holds only while
        // the formatter returns the element type it receives.
        @Suppress("UNCHECKED_CAST")
        val workoutList = WorkoutDataFormatter.getListConvertedByDistanceUnit(
            list.filterNotNull()
        ) as List<RunspaceWorkout>

        loadProgressViewData(getMonthListConverted(workoutList).toList())
    }

    fun resetProgressViewData() {
        // Zeroes and posts the totals before calling the base resetData.
        resetProgressViewDataInternal()
        resetData()
    }

    private fun resetProgressViewDataInternal() {
        workoutProgressData.totalRuns = 0
        workoutProgressData.totalDistance = 0.0
        workoutProgressData.totalCalories = 0.0
        progressDataLiveData.postValue(workoutProgressData)
    }

    private fun loadProgressViewData(monthWorkoutAchievementsList: List<MonthRunWorkoutAchievements>) {
        // Zeroing first keeps a second fetch from adding onto the previous totals. The sums end up
        // in workoutProgressData, where initProgressView reads them.
        resetProgressViewDataInternal()

        monthWorkoutAchievementsList.forEach {
            workoutProgressData.totalRuns += it.totalWorkouts
            workoutProgressData.totalDistance += it.totalDistance
            workoutProgressData.totalCalories += it.totalCalories
        }
    }
}
