/*
 * Sorts the fetched workouts newest first and keeps that list. It then posts the list either flat,
 * or as month buckets with a completed count, depending on the config's items organisation type.
 * Deletions are applied to the kept list, and subclasses get the new count through updateProgress
 * without a refetch.
 */
package com.cytelix.achievements.presentation.current

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.VisualSettings.ItemsOrganisationType
import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.base.BaseCurrentWorkoutViewModel

/**
 * Posts this app's workouts, newest first, either as one flat list or grouped by month, as the
 * config's items organisation says.
 */
abstract class CurrentAchievementsItemsViewModel<T : Workout, MT : MonthWorkoutAchievements> :
    BaseCurrentWorkoutViewModel<T>() {

    private val _defaultAchievementsLiveData = MutableLiveData<List<Workout>>()
    val defaultAchievementsLiveData: LiveData<List<Workout>> = _defaultAchievementsLiveData

    /**
     * The pair holds the month buckets and the count that getWorkoutsCompleted returns for the
     * whole sorted list.
     */
    private val _monthAchievementsLiveData = MutableLiveData<Pair<List<MT>, Int>>()
    val monthAchievementsLiveData: LiveData<Pair<List<MT>, Int>> = _monthAchievementsLiveData

    /**
     * Sorted copy of the last fetch. Deletions and resetData change it without posting to either
     * LiveData.
     */
    private var workouts: List<T> = emptyList()

    abstract fun getMonthListConverted(workouts: List<T>): List<MT>

    /**
     * Called with the remaining count after a delete; the default keeps no totals of its own.
     */
    open fun updateProgress(workoutsCompleted: Int, deletedWorkout: T) {}

    override fun onAchievementsForCurrentAppFetched(workouts: List<T>) {
        // sortedByDescending is stable, so workouts with equal completion times keep their fetch
        // order.
        this.workouts = workouts.sortedByDescending { it.completedDateMillis }
        when (Achievements.config.visualSettings.itemsOrganisationType) {
            // Only one LiveData is fed per fetch; the other keeps whatever value it held before.
            ItemsOrganisationType.MONTH -> _monthAchievementsLiveData.postValue(
                getMonthListConverted(this.workouts) to getWorkoutsCompleted(this.workouts)
            )
            ItemsOrganisationType.DEFAULT -> _defaultAchievementsLiveData.postValue(this.workouts)
        }
    }

    override fun onAchievementDeleted(workout: T) {
        // List minus removes only the first element equal to workout, so a second equal entry
        // would stay in the list.
        workouts = workouts - workout
        updateProgress(getWorkoutsCompleted(workouts), workout)
    }

    /**
     * Clears only the kept list; the values already posted stay until the next fetch.
     */
    protected fun resetData() {
        workouts = emptyList()
    }
}
