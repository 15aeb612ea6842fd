/*
 * A month bucket for runs that also carries that month's summed calories and distance.
 */
package com.cytelix.achievements.domain.entities.runs

import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.Workout

class MonthRunWorkoutAchievements(month: String, year: String, workouts: MutableList<Workout>) :
    MonthWorkoutAchievements(month, year, workouts) {
    /**
     * Both sums are filled in by CurrentRunWorkoutAchievementsViewModel when it builds the bucket.
     */
    var totalCalories: Double = 0.0
    var totalDistance: Double = 0.0
}
