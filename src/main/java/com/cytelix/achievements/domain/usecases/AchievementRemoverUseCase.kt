/*
 * Passes single and app-wide workout removal straight to its own repository, which is registered
 * with AchievementsCleaner when the use case is built.
 */
package com.cytelix.achievements.domain.usecases

import com.cytelix.achievements.domain.RepositoryFactory
import com.cytelix.achievements.domain.entities.Workout
import io.reactivex.Single

class AchievementRemoverUseCase<T : Workout> {

    private val repository = RepositoryFactory.create<T>()

    fun removeAchievement(workout: T): Single<Boolean> = repository.removeAchievement(workout)

    fun removeAllAchievementsForCurrentApp(): Single<Boolean> = repository.removeAllAchievementsForCurrentApp()
}
