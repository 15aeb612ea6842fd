/*
 * Passes single and batch workout creation straight to its own repository, which RepositoryFactory
 * registers with AchievementsCleaner when the use case is built.
 */
package com.cytelix.achievements.domain.usecases

import com.cytelix.achievements.domain.RepositoryFactory
import com.cytelix.achievements.domain.entities.Workout
import io.reactivex.Single

class AchievementCreatorUseCase<T : Workout> {

    private val repository = RepositoryFactory.create<T>()

    fun createNewAchievement(workout: T): Single<Boolean> = repository.createNewAchievement(workout)

    fun createAchievements(list: List<T>): Single<Boolean> = repository.createAchievements(list)
}
