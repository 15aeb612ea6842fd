package com.cytelix.achievements.domain.usecases

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.RepositoryFactory
import com.cytelix.achievements.domain.entities.Workout
import io.reactivex.Observable

/**
 * Both streams are live: each change of the store emits the whole list again.
 */
class AchievementsFetcherUseCase<T : Workout> {

    private val repository = RepositoryFactory.create<T>()

    fun fetchAchievementsForCurrentApp(source: AppSource): Observable<List<T>> =
        repository.fetchAchievementsForCurrentApp(source)

    fun fetchTotalAchievements(): Observable<List<Workout>> = repository.fetchTotalAchievements()
}
