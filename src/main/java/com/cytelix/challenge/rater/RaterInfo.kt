package com.cytelix.challenge.rater

import com.cytelix.challenge.database.WorkoutRepository
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Whether to ask for a rating after a workout: only once the user has finished a few workouts,
 * this one among them. The rating prompt itself remembers an answer and asks no more.
 */
class RaterInfo : KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()

    fun isRatingRequired(workoutId: Int): Observable<Boolean> =
        workoutRepository.getFinishedWorkouts().map { finished ->
            finished.size >= FINISHED_WORKOUTS_BEFORE_RATING && finished.any { it.id == workoutId }
        }

    private companion object {
        const val FINISHED_WORKOUTS_BEFORE_RATING = 2
    }
}
