/*
 * Loads every stored achievement as Workout items for the app type set in the Achievements config,
 * and removes single achievements, through RxJava use cases run on the IO scheduler. Fetched lists
 * go to totalHistoryLiveData and failures go to the inherited _error. Each subscription is passed
 * to addDisposable.
 */
package com.cytelix.achievements.presentation.total

import androidx.lifecycle.MutableLiveData
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.domain.UseCaseFactory
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.usecases.AchievementRemoverUseCase
import com.cytelix.achievements.domain.usecases.AchievementsFetcherUseCase
import com.cytelix.achievements.presentation.base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TotalHistoryViewModel : BaseViewModel() {

    val totalHistoryLiveData = MutableLiveData<List<Workout>>()

    /**
     * Picked once, when the ViewModel is created, from the configured app type. The unchecked cast
     * lets each app-specific fetcher serve as a fetcher of Workout.
     */
    @Suppress("UNCHECKED_CAST")
    private val achievementsFetcherUseCase: AchievementsFetcherUseCase<Workout> =
        when (Achievements.config.appSource.type) {
            AppType.RUNS -> UseCaseFactory.runsAchievementFetcherUseCase as AchievementsFetcherUseCase<Workout>
            AppType.CHALLENGE -> UseCaseFactory.challengeAchievementsFetcher as AchievementsFetcherUseCase<Workout>
            AppType.SEVEN_MINUTES ->
                UseCaseFactory.sevenMinutesAchievementsFetcher as AchievementsFetcherUseCase<Workout>
            AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementsFetcher as AchievementsFetcherUseCase<Workout>
        }

    /**
     * Chosen the same way as the fetcher, so fetching and removal follow the same app type.
     */
    @Suppress("UNCHECKED_CAST")
    private val achievementRemoverUseCase: AchievementRemoverUseCase<Workout> =
        when (Achievements.config.appSource.type) {
            AppType.RUNS -> UseCaseFactory.runsAchievementRemover as AchievementRemoverUseCase<Workout>
            AppType.CHALLENGE -> UseCaseFactory.challengeAchievementRemover as AchievementRemoverUseCase<Workout>
            AppType.SEVEN_MINUTES ->
                UseCaseFactory.sevenMinutesAchievementRemover as AchievementRemoverUseCase<Workout>
            AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementRemover as AchievementRemoverUseCase<Workout>
        }




    fun getTotalHistory() {
        val disposable = achievementsFetcherUseCase.fetchTotalAchievements()
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("Total history fetched successfully.")
                // Nulls are dropped and the newest workout comes first, so completion times 100,
                // 300, 200 become 300, 200, 100.
                val sortedList = it.filterNotNull().sortedByDescending { workout ->
                    workout.completedDateMillis
                }
                totalHistoryLiveData.postValue(sortedList)
            }, {
                _error.postValue(it)
                Timber.i("Error occurred while trying to fetch total history! Exception: $it")
            })

        addDisposable(disposable)
    }

    fun deleteAchievement(workout: Workout) {
        val disposable = achievementRemoverUseCase.removeAchievement(workout)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("Delete successfully for workout with id: ${workout.id}.")
            }, {
                _error.postValue(it)
                Timber.e("Error occurred while trying to delete workout with id: ${workout.id}!. Exception: $it")
            })

        addDisposable(disposable)

    }


}
