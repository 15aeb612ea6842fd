/*
 * Adds run totals to the shared item logic. After each fetch it sums runs, distance and calories
 * into one mutable progress object and posts it. After each delete it subtracts the deleted run's
 * values. The fetch totals are summed from the list converted by WorkoutDataFormatter, while the
 * month buckets sum the unconverted runs.
 */
package com.cytelix.achievements.presentation.current.runs

import androidx.lifecycle.MutableLiveData
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.runs.MonthRunWorkoutAchievements
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsItemsViewModel
import com.cytelix.achievements.presentation.current.WorkoutDataFormatter

/**
 * The runs tab's totals (runs, distance in the client's unit, calories) and the share of the
 * program run. The same progress instance is posted each time.
 */
class CurrentRunWorkoutAchievementsViewModel :
    CurrentAchievementsItemsViewModel<RunWorkout, MonthRunWorkoutAchievements>() {

    data class RunWorkoutProgressData(
        var totalRuns: Int = 0,
        var totalDistance: Double = 0.0,
        var totalCalories: Double = 0.0
    )

    /**
     * Mutated in place, so observers should read it when it is delivered; later updates change the
     * object they already hold.
     */
    val runWorkoutProgressData = RunWorkoutProgressData()
    val progressDataLiveData: MutableLiveData<RunWorkoutProgressData> = MutableLiveData()
    val animationDelay = 500L

    /**
     * Runs done against the program's size, 0 to 100; 0 when the size is unknown.
     */
    fun getProgress(progressReceived: (Int) -> Unit) {
        // The size arrives through a callback, and totalRuns is read inside it, so the value at
        // callback time is used. Example: 12 runs of a 40-run program give 12*100/40 = 30.
        getProgramSize { size ->
            progressReceived(if (size > 0) minOf(100, runWorkoutProgressData.totalRuns * 100 / size) else 0)
        }
    }

    override fun updateProgress(workoutsCompleted: Int, deletedWorkout: RunWorkout) {
        // The run count takes the recomputed value, while distance and calories are decremented.
        // Example: totals of 10.0 and 500.0 minus a run of 3.0 and 200.0 leave 7.0 and 300.0.
        runWorkoutProgressData.totalRuns = workoutsCompleted
        runWorkoutProgressData.totalDistance -= deletedWorkout.distance
        runWorkoutProgressData.totalCalories -= deletedWorkout.calories
        // postValue allows calls from a background thread. If several posts happen before the main
        // thread runs, only the last is delivered.
        progressDataLiveData.postValue(runWorkoutProgressData)
    }

    override fun getMonthListConverted(workouts: List<RunWorkout>): List<MonthRunWorkoutAchievements> =
        workouts.groupBy { getMonth(it.completedDateMillis) to getYear(it.completedDateMillis) }
            .map { (monthAndYear, runs) ->
                MonthRunWorkoutAchievements(monthAndYear.first, monthAndYear.second, runs.toMutableList<Workout>()).apply {
                    // Each bucket's totals are summed from its own runs, for example runs of 2.5
                    // and 3.0 give a distance of 5.5.
                    totalWorkouts = runs.size
                    totalCalories = runs.sumOf { it.calories }
                    totalDistance = runs.sumOf { it.distance }
                }
            }

    override fun onAchievementsForCurrentAppFetched(workouts: List<RunWorkout>) {
        // super runs first, so the sorted list and the item LiveData are posted before the totals.
        super.onAchievementsForCurrentAppFetched(workouts)
        @Suppress("UNCHECKED_CAST")
        val runs = WorkoutDataFormatter.getListConvertedByDistanceUnit(workouts) as List<RunWorkout>
        runWorkoutProgressData.totalRuns = runs.size
        runWorkoutProgressData.totalDistance = runs.sumOf { it.distance }
        runWorkoutProgressData.totalCalories = runs.sumOf { it.calories }
        progressDataLiveData.postValue(runWorkoutProgressData)
    }

    /**
     * Zeroes and posts the totals, then clears the kept list; the item LiveData keep their last
     * values.
     */
    fun resetProgressViewData() {
        runWorkoutProgressData.totalRuns = 0
        runWorkoutProgressData.totalDistance = 0.0
        runWorkoutProgressData.totalCalories = 0.0
        progressDataLiveData.postValue(runWorkoutProgressData)
        resetData()
    }
}
