/*
 * Converts challenge workouts between the domain form and the Firestore document form, keeping id,
 * both dates, week and day, with the source carried as an AppSource name.
 */
package com.cytelix.achievements.data.challenge

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.data.challenge.entities.ChallengeFirestoreWorkout
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout

object ChallengeFirestoreWorkoutParser {

    /** Null when the stored source names no known app. */
    fun parse(workout: ChallengeFirestoreWorkout): ChallengeWorkout? {
        // The stored string must equal a constant's name exactly, so a null source also gives
        // null.
        val source = AppSource.values().firstOrNull { it.name == workout.source } ?: return null
        return ChallengeWorkout(workout.id, source, workout.completedDateMillis, workout.savedDateMillis, workout.week, workout.day)
    }

    fun parse(workout: ChallengeWorkout) = ChallengeFirestoreWorkout(workout.week, workout.day).apply {
        source = workout.source?.name
        id = workout.id
        completedDateMillis = workout.completedDateMillis
        savedDateMillis = workout.savedDateMillis
    }
}
