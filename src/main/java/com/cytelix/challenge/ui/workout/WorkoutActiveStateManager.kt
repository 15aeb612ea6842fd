package com.cytelix.challenge.ui.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Which workout is running, and the handshake for leaving it from the drawer: the home screen
 * requests the close (-2), the workout screen confirms it (-3) once the user agreed.
 */
object WorkoutActiveStateManager {

    private const val NO_WORKOUT = -1
    const val REQUEST_CLOSE_WORKOUT = -2
    const val CONFIRM_CLOSE_WORKOUT = -3

    private var activeWorkoutId = NO_WORKOUT
    private val workoutActiveActionMutableLiveData = MutableLiveData<Int?>()

    /** Read as a field by the workout screen and through the getter by the home screen. */
    @JvmField
    val workoutActiveActionLiveData: LiveData<Int?> = workoutActiveActionMutableLiveData

    fun getWorkoutActiveActionLiveData(): LiveData<Int?> = workoutActiveActionLiveData

    fun isWorkoutActive(): Boolean = activeWorkoutId != NO_WORKOUT

    fun setWorkoutActiveState(id: Int) {
        activeWorkoutId = id
    }

    /** No workout runs any more, and no close request is pending. */
    fun resetWorkoutActiveState() {
        activeWorkoutId = NO_WORKOUT
        workoutActiveActionMutableLiveData.value = null
    }

    fun requestCloseWorkout() {
        workoutActiveActionMutableLiveData.value = REQUEST_CLOSE_WORKOUT
    }

    fun confirmCloseWorkout() {
        workoutActiveActionMutableLiveData.value = CONFIRM_CLOSE_WORKOUT
    }

    fun resetWorkoutActiveActionState() {
        workoutActiveActionMutableLiveData.value = null
    }
}
