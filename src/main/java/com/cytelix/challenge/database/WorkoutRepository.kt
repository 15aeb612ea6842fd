/*
 * Declares what callers may read and change in the workout plan and in the old exercise rows; the
 * methods line up with WorkoutDao queries.
 */
package com.cytelix.challenge.database

import androidx.lifecycle.LiveData
import io.reactivex.Observable

/**
 * The challenge plan: one row per workout day, status 0 locked, 1 current, 2 done.
 */
interface WorkoutRepository {
    fun insertWorkouts(workouts: ArrayList<Workout>)
    fun workoutsTableIsEmpty(): Boolean
    fun getAllOldWorkouts(): List<Exercise>
    fun getAllWorkouts(): List<Workout>
    fun getAllWorkoutsLiveData(): LiveData<List<Workout>>
    fun updatePreviousWorkoutsStatus(status: Int, week: Int, day: Int)
    fun updateStatus(status: Int, id: Int)
    fun updateDate(id: Int)
    /**
     * The arguments come as id and then status, the reverse of WorkoutDao.updateStatusAndDate, and
     * no date is passed.
     */
    fun updateStatusAndDate(id: Int, status: Int)
    fun getWorkout(id: Int): Workout
    fun workoutFinished(id: Int)
    fun resetProgress()
    fun existsOldData(): Boolean
    fun getFinishedWorkouts(): Observable<List<Workout>>
}
