package com.cytelix.achievements.domain.interactors

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.RepositoryFactory
import com.cytelix.achievements.domain.entities.Workout
import io.reactivex.Observable

/**
 * The sync's view of what the store holds for this app. The items are nullable so the sync can
 * fall back to a list holding one null when the stream ends without a value.
 */
class AchievementsFetcher<T : Workout> {

    private val repository: AchievementRepository<T> = RepositoryFactory.create()

    fun fetchAchievementsForCurrentApp(source: AppSource): Observable<List<T?>> =
        repository.fetchAchievementsForCurrentApp(source).map { it }
}
