/*
 * The store contract that every use case goes through. It extends Cleaner, so each instance can be
 * cleared at logout.
 */
package com.cytelix.achievements.domain.interactors

import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.domain.entities.Workout
import io.reactivex.Observable
import io.reactivex.Single

interface AchievementRepository<T : Workout> : Cleaner {
    fun fetchAchievementsForCurrentApp(source: AppSource): Observable<List<T>>
    /**
     * Untyped List<Workout>, unlike the per-source stream, which is typed as T.
     */
    fun fetchTotalAchievements(): Observable<List<Workout>>
    fun removeAchievement(workout: T): Single<Boolean>
    fun removeAllAchievementsForCurrentApp(): Single<Boolean>
    fun createNewAchievement(workout: T): Single<Boolean>
    /**
     * The batch form of createNewAchievement; both report completion as a Boolean Single.
     */
    fun createAchievements(list: List<T>): Single<Boolean>
}
