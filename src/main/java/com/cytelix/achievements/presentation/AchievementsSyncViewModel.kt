/*
 * Removes every stored achievement for the configured app, then resets them through the
 * achievement client, and reports progress to observers through a two-state LiveData. The remover
 * is chosen once, when the view model is built, from the app source type. syncAchievements posts
 * STARTED before the work begins. Removal runs on the io scheduler, and its result is handled on
 * the main thread.
 */
package com.cytelix.achievements.presentation

import androidx.lifecycle.MutableLiveData

import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.domain.UseCaseFactory
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.usecases.AchievementRemoverUseCase
import com.cytelix.achievements.presentation.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AchievementsSyncViewModel : BaseViewModel() {

    /**
     * This when is used as an expression, so it must cover every AppType. The cast to Workout lets
     * one field hold the remover for any app type.
     */
    private val achievementRemoverUseCase : AchievementRemoverUseCase<Workout> = when (Achievements.config.appSource.type) {
        AppType.RUNS -> UseCaseFactory.runsAchievementRemover as AchievementRemoverUseCase<Workout>
        AppType.CHALLENGE -> UseCaseFactory.challengeAchievementRemover as AchievementRemoverUseCase<Workout>
        AppType.SEVEN_MINUTES -> UseCaseFactory.sevenMinutesAchievementRemover as AchievementRemoverUseCase<Workout>
        AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementRemover as AchievementRemoverUseCase<Workout>
    }

    enum class AchievementsSyncState { STARTED, DONE }
    val achievementsSyncStateLiveData = MutableLiveData<AchievementsSyncState>()

    fun syncAchievements() {
        achievementsSyncStateLiveData.postValue(AchievementsSyncState.STARTED)

        addDisposable(
            achievementRemoverUseCase.removeAllAchievementsForCurrentApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("All achievements for current app are removed successfully.")
                    // On success, DONE is posted only from the reset callback, so observers stay
                    // in STARTED until the reset reports back.
                    Achievements.achievementClient.resetAchievements {
                        achievementsSyncStateLiveData.postValue(AchievementsSyncState.DONE)
                    }
                }, {
                    Timber.i("Error occurred while trying to remove & reset achievements for current app!. Exception: $it")
                    // On failure the reset is skipped, and DONE is posted at once so observers
                    // still leave STARTED.
                    achievementsSyncStateLiveData.postValue(AchievementsSyncState.DONE)
                })
        )

    }
}
