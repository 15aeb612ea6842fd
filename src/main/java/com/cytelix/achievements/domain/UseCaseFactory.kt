/*
 * Holds one creator, one fetcher and one remover use case for each of the four workout types. Each
 * is built lazily on first access and then reused. Every use case builds its own repository
 * through RepositoryFactory, so the first access to a property also registers a new repository
 * with AchievementsCleaner, and the twelve use cases hold twelve separate repositories.
 */
package com.cytelix.achievements.domain

import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout
import com.cytelix.achievements.domain.entities.sevenminutes.SevenMinutesWorkout
import com.cytelix.achievements.domain.usecases.AchievementCreatorUseCase
import com.cytelix.achievements.domain.usecases.AchievementRemoverUseCase
import com.cytelix.achievements.domain.usecases.AchievementsFetcherUseCase

/**
 * One use case of each kind per app type, made on first use and shared.
 */
object UseCaseFactory {

    /**
     * lazy uses the default synchronized mode, so two threads reading a property for the first
     * time still build only one instance.
     */
    val runsAchievementCreatorUseCase by lazy { AchievementCreatorUseCase<RunWorkout>() }
    val challengeAchievementCreatorUseCase by lazy { AchievementCreatorUseCase<ChallengeWorkout>() }
    val sevenMinutesAchievementCreatorUseCase by lazy { AchievementCreatorUseCase<SevenMinutesWorkout>() }
    val runspaceAchievementCreatorUseCase by lazy { AchievementCreatorUseCase<RunspaceWorkout>() }

    /**
     * Each fetcher streams its own type from fetchAchievementsForCurrentApp, but
     * fetchTotalAchievements returns the base List<Workout> on all of them.
     */
    val runsAchievementFetcherUseCase by lazy { AchievementsFetcherUseCase<RunWorkout>() }
    val challengeAchievementsFetcher by lazy { AchievementsFetcherUseCase<ChallengeWorkout>() }
    val sevenMinutesAchievementsFetcher by lazy { AchievementsFetcherUseCase<SevenMinutesWorkout>() }
    val runspaceAchievementsFetcher by lazy { AchievementsFetcherUseCase<RunspaceWorkout>() }

    val runsAchievementRemover by lazy { AchievementRemoverUseCase<RunWorkout>() }
    val challengeAchievementRemover by lazy { AchievementRemoverUseCase<ChallengeWorkout>() }
    val sevenMinutesAchievementRemover by lazy { AchievementRemoverUseCase<SevenMinutesWorkout>() }
    val runspaceAchievementRemover by lazy { AchievementRemoverUseCase<RunspaceWorkout>() }
}
