/*
 * Converts Runspace workouts between the domain and Firestore forms, copying distance, calories,
 * id and both dates, with the source stored as its AppSource name.
 */
package com.cytelix.achievements.data.runspace

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout

object RunspaceFirestoreWorkoutParser {

    /** Null when the stored source names no known app. */
    fun parse(workout: RunspaceFirestoreWorkout): RunspaceWorkout? {
        // For example, a stored "C25K" gives AppSource.C25K, while "c25k" gives null because the
        // match is exact.
        val source = AppSource.values().firstOrNull { it.name == workout.source } ?: return null
        return RunspaceWorkout(workout.id, source, workout.completedDateMillis, workout.savedDateMillis, workout.distance, workout.calories)
    }

    fun parse(workout: RunspaceWorkout) = RunspaceFirestoreWorkout(workout.distance, workout.calories).apply {
        source = workout.source?.name
        id = workout.id
        completedDateMillis = workout.completedDateMillis
        savedDateMillis = workout.savedDateMillis
    }
}
