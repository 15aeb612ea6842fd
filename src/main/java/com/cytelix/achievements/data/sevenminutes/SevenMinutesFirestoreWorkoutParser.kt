/*
 * Converts seven-minute workouts between the domain and Firestore forms. Only the shared fields
 * exist here: id, source name, and the completed and saved times.
 */
package com.cytelix.achievements.data.sevenminutes

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.data.sevenminutes.entries.SevenMinutesFirestoreWorkout
import com.cytelix.achievements.domain.entities.sevenminutes.SevenMinutesWorkout

object SevenMinutesFirestoreWorkoutParser {

    /** Null when the stored source names no known app. */
    fun parse(workout: SevenMinutesFirestoreWorkout): SevenMinutesWorkout? {
        val source = AppSource.values().firstOrNull { it.name == workout.source } ?: return null
        return SevenMinutesWorkout(workout.id, source, workout.completedDateMillis, workout.savedDateMillis)
    }

    /**
     * The document has no constructor fields of its own, so all four shared fields are set after
     * construction.
     */
    fun parse(workout: SevenMinutesWorkout) = SevenMinutesFirestoreWorkout().apply {
        source = workout.source?.name
        id = workout.id
        completedDateMillis = workout.completedDateMillis
        savedDateMillis = workout.savedDateMillis
    }
}
