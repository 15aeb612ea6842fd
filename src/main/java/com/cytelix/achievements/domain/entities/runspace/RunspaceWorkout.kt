/*
 * A workout type with distance and calories.
 */
package com.cytelix.achievements.domain.entities.runspace

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.Workout

/**
 * WorkoutViewHolder formats it exactly like a RunWorkout.
 */
data class RunspaceWorkout(
    override val id: Long,
    override val source: AppSource?,
    override val completedDateMillis: Long,
    override val savedDateMillis: Long,
    val distance: Double,
    val calories: Double
) : Workout()
