/*
 * Creates achievements from finished workouts through a use case chosen once for the configured
 * app type. createAchievement runs that use case on the IO scheduler. It passes the result or
 * error to the optional listener on the Android main thread and keeps the subscription so it can
 * be disposed. The object registers itself with AchievementsCleaner in init, on first access.
 */
package com.cytelix.achievements.domain

import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AchievementsListener
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.interactors.Cleaner
import com.cytelix.achievements.domain.usecases.AchievementCreatorUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object AchievementCreator : Cleaner {

    private val achievementCreatorUseCase: AchievementCreatorUseCase<Workout> =
            when (Achievements.config.appSource.type) {
                AppType.RUNS -> UseCaseFactory.runsAchievementCreatorUseCase as AchievementCreatorUseCase<Workout>
                AppType.CHALLENGE -> UseCaseFactory.challengeAchievementCreatorUseCase as AchievementCreatorUseCase<Workout>
                AppType.SEVEN_MINUTES -> UseCaseFactory.sevenMinutesAchievementCreatorUseCase as AchievementCreatorUseCase<Workout>
                AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementCreatorUseCase as AchievementCreatorUseCase<Workout>
            }

    private var subscriptions: CompositeDisposable? = null

    init {
        AchievementsCleaner.addCleaner(this)
    }

    fun <T : Workout> createAchievement(workout: T, listener: AchievementsListener<Boolean, Throwable>? = null) {
        val disposable = achievementCreatorUseCase.createNewAchievement(workout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({achievement ->
                    Timber.i("Achievement created successfully: $achievement")
                    // Without a listener, the outcome is only logged.
                    listener?.onSuccess(achievement)
                }, {
                    Timber.i("Failed to create Achievement! Exception: $it")
                    listener?.onFailure(it)
                })

        addDisposable(disposable)
    }

    override fun clear() {
        subscriptions?.dispose()
        subscriptions = null
    }

    private fun addDisposable(disposable: Disposable) {
        // The set is created lazily and recreated after clear, because adding to a disposed
        // CompositeDisposable would dispose the new subscription right away.
        if (subscriptions == null)
            subscriptions = CompositeDisposable()
        subscriptions?.add(disposable)
    }
}
