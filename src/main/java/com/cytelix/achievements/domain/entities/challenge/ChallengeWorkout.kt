package com.cytelix.achievements.domain.entities.challenge

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.Workout

/**
 * A finished day of a challenge plan, named by its week and day.
 */
data class ChallengeWorkout(
    override val id: Long,
    override val source: AppSource?,
    override val completedDateMillis: Long,
    override val savedDateMillis: Long,
    val week: Int,
    val day: Int
) : Workout()
