/*
 * Groups challenge workouts into month buckets, keyed by the month and year strings that getMonth
 * and getYear derive from each completion time. Each bucket stores its size as its total.
 */
package com.cytelix.achievements.presentation.current.challenge

import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsItemsViewModel

/**
 * Input arrives newest first from the base class, and groupBy keeps the order in which keys are
 * first seen, so the buckets come out newest month first.
 */
class CurrentChallengeWorkoutAchievementsViewModel :
    CurrentAchievementsItemsViewModel<ChallengeWorkout, MonthWorkoutAchievements>() {

    /**
     * One bucket per month and year, in the order the workouts come.
     */
    override fun getMonthListConverted(workouts: List<ChallengeWorkout>): List<MonthWorkoutAchievements> =
        workouts.groupBy { getMonth(it.completedDateMillis) to getYear(it.completedDateMillis) }
            .map { (monthAndYear, monthWorkouts) ->
                MonthWorkoutAchievements(monthAndYear.first, monthAndYear.second, monthWorkouts.toMutableList<Workout>())
                    .apply { totalWorkouts = monthWorkouts.size }
            }
}
