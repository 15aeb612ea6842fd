package com.cytelix.achievements.domain

import com.cytelix.achievements.data.FirestoreAchievementsRepository
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.interactors.AchievementRepository

/**
 * Every repository is registered with AchievementsCleaner, so logging out drops its cached
 * users/{uid} path and its snapshot listeners.
 */
internal object RepositoryFactory {

    fun <T : Workout> create(): AchievementRepository<T> =
        FirestoreAchievementsRepository<T>().also { AchievementsCleaner.addCleaner(it) }
}
