package com.cytelix.achievements.domain.interactors

import android.app.Activity
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.DistanceUnit

/**
 * What the host app supplies to the module.
 */
interface AchievementClient<T : Workout> {

    val distanceUnit: DistanceUnit

    /** The host's finished workouts; called off the main thread. */
    fun fetchAchievements(): List<T>?

    /** How many workouts the host's program has; called off the main thread. */
    fun getProgramSize(): Int

    fun hasSubscription(): Boolean

    /** Opens the host's subscription screen for result with requestCode. */
    fun showPromoScreen(activity: Activity?, requestCode: Int)

    fun syncSubscription(listener: (Boolean) -> Unit)
}
