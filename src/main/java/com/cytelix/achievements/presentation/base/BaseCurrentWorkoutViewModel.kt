/*
 * Base view model for screens that list the current app's workouts. It picks the fetcher and
 * remover for the configured app type, runs fetch and delete on the io scheduler, and passes
 * results to abstract callbacks that subclasses implement. Fetch and delete have no observeOn, so
 * those callbacks run on a background thread and errors reach _error through postValue. Only
 * getProgramSize switches back to the main thread.
 */
package com.cytelix.achievements.presentation.base

import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.domain.UseCaseFactory
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.usecases.AchievementRemoverUseCase
import com.cytelix.achievements.domain.usecases.AchievementsFetcherUseCase
import com.cytelix.achievements.ext.emitSuccessOnActive

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

abstract class BaseCurrentWorkoutViewModel<T: Workout> : BaseViewModel() {

    /**
     * Every branch casts to the same generic type, which fixes the field's type. Because of
     * erasure, T is not checked at runtime.
     */
    protected val achievementsFetcherUseCase = when (Achievements.config.appSource.type) {
        AppType.RUNS -> UseCaseFactory.runsAchievementFetcherUseCase as AchievementsFetcherUseCase<T>
        AppType.CHALLENGE -> UseCaseFactory.challengeAchievementsFetcher as AchievementsFetcherUseCase<T>
        AppType.SEVEN_MINUTES -> UseCaseFactory.sevenMinutesAchievementsFetcher as AchievementsFetcherUseCase<T>
        AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementsFetcher as AchievementsFetcherUseCase<T>
    }

    protected val achievementRemoverUseCase : AchievementRemoverUseCase<T> = when (Achievements.config.appSource.type) {
        AppType.RUNS -> UseCaseFactory.runsAchievementRemover as AchievementRemoverUseCase<T>
        AppType.CHALLENGE -> UseCaseFactory.challengeAchievementRemover as AchievementRemoverUseCase<T>
        AppType.SEVEN_MINUTES -> UseCaseFactory.sevenMinutesAchievementRemover as AchievementRemoverUseCase<T>
        AppType.RUNSPACE -> UseCaseFactory.runspaceAchievementRemover as AchievementRemoverUseCase<T>
    }

    abstract fun onAchievementsForCurrentAppFetched(workouts: List<T>)

    abstract fun onAchievementDeleted(workout: T)

    /**
     * Uses the default time zone and locale. For example, time 0 gives "January" in UTC but
     * "December" in zones west of UTC, in an English locale.
     */
    protected fun getMonth(time: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        val format = SimpleDateFormat("MMMM", Locale.getDefault())
        calendar.timeInMillis = time
        return format.format(calendar.getTime())
    }

    /**
     * Uses the default time zone. Time 0 gives "1970" in UTC but "1969" in zones west of UTC.
     */
    protected fun getYear(time: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR).toString()
    }

    open fun getAchievementsForCurrentApp() {
        addDisposable(
            achievementsFetcherUseCase.fetchAchievementsForCurrentApp(Achievements.config.appSource)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.i("Achievements for current app fetched successfully.")
                    onAchievementsForCurrentAppFetched(it)
                }, {
                    _error.postValue(it)
                    Timber.e("Error occurred while trying to fetch achievements for current app! Exception: $it")
                })
        )
    }

    /**
     * Accepts any Workout and casts it back to T only for the callback. That cast is unchecked, so
     * a workout of the wrong type fails later, where T is actually used.
     */
    open fun deleteAchievement(workout: Workout) {
        addDisposable(
            (achievementRemoverUseCase as AchievementRemoverUseCase<Workout>).removeAchievement(workout)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A false result means nothing was removed, so the callback is skipped. Errors
                    // are posted to _error.
                    if (it) onAchievementDeleted(workout as T)
                }, {
                    _error.postValue(it)
                    Timber.e("Error occurred while trying to delete workout with id: ${workout.id}! Exception: $it")
                })
        )
    }

    /**
     * Runs the program-size lookup on the io scheduler and returns the result on the main thread.
     * On any error the callback receives 0, so callers cannot tell a failure from an empty
     * program.
     */
    fun getProgramSize(programSizeReceived: (Int) -> Unit) {
        addDisposable(
            Single.create<Int> {
                it.emitSuccessOnActive(Achievements.achievementClient.getProgramSize())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("Program size received: $it")
                    programSizeReceived(it)
                }, {
                    Timber.i("Error occurred while trying to get the program size! Exception: $it")
                    programSizeReceived(0)
                })
        )
    }

    /**
     * Counts list entries, so three workouts give 3. Subclasses may override this to count
     * differently.
     */
    open fun getWorkoutsCompleted(workouts: List<T>) = workouts.size
}
