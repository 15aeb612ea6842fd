package com.cytelix.challenge.achievements

import android.app.Activity
import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.domain.interactors.AchievementClient
import com.cytelix.achievements.presentation.DistanceUnit
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository

/**
 * What this app hands the achievements module: its finished plan days as push-up workouts, the
 * plan's size, and the app's subscription state and screen.
 */
class ChallengeAchievementClient(
    private val workoutRepository: WorkoutRepository,
    private val subscribed: () -> Boolean,
    private val promoScreen: (Activity?, Int) -> Unit
) : AchievementClient<ChallengeWorkout> {

    override val distanceUnit = DistanceUnit.MILES

    override fun fetchAchievements(): List<ChallengeWorkout> =
        workoutRepository.getFinishedWorkouts().blockingFirst().map { it.toChallengeWorkout() }

    override fun getProgramSize() = workoutRepository.getAllWorkouts().size

    override fun hasSubscription() = subscribed()

    override fun showPromoScreen(activity: Activity?, requestCode: Int) = promoScreen(activity, requestCode)

    override fun syncSubscription(listener: (Boolean) -> Unit) = listener(subscribed())
}

/**
 * A finished plan day as the module's push-up workout. A done date the old version kept as text
 * counts as 0.
 */
fun Workout.toChallengeWorkout() =
    ChallengeWorkout(id.toLong(), AppSource.PUSHUPS, doneDate.toLongOrNull() ?: 0L, System.currentTimeMillis(), week, day)
