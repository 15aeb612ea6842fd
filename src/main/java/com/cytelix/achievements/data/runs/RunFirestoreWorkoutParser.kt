/*
 * Converts run workouts between the domain and Firestore document forms, carrying distance and
 * calories alongside id, source name and the two dates.
 */
package com.cytelix.achievements.data.runs

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.data.runs.entities.RunFirestoreWorkout
import com.cytelix.achievements.domain.entities.runs.RunWorkout

object RunFirestoreWorkoutParser {

    /** Null when the stored source names no known app. */
    fun parse(workout: RunFirestoreWorkout): RunWorkout? {
        val source = AppSource.values().firstOrNull { it.name == workout.source } ?: return null
        return RunWorkout(workout.id, source, workout.completedDateMillis, workout.savedDateMillis, workout.distance, workout.calories)
    }

    fun parse(workout: RunWorkout) = RunFirestoreWorkout(workout.distance, workout.calories).apply {
        // A null domain source is written as a null field, and reading that back gives null.
        source = workout.source?.name
        id = workout.id
        completedDateMillis = workout.completedDateMillis
        savedDateMillis = workout.savedDateMillis
    }
}
