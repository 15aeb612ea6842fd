package com.cytelix.achievements.domain.entities.runs

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.Workout

/**
 * distance is in miles as the app records it; calories in kcal.
 */
data class RunWorkout(
    override val id: Long,
    override val source: AppSource?,
    override val completedDateMillis: Long,
    override val savedDateMillis: Long,
    val distance: Double,
    val calories: Double
) : Workout()
