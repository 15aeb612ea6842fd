package com.cytelix.achievements.domain.entities

/**
 * The workouts of one month of one year, for the month-organised lists.
 */
open class MonthWorkoutAchievements(
    val month: String,
    val year: String,
    val workouts: MutableList<Workout>
) {
    var totalWorkouts: Int = 0
}
