package com.cytelix.challenge.util

/**
 * A workout with its award, as the finish screen, the award list and the share image show it.
 * award is a drawable resource; numberOfExercises the push-ups of the workout.
 */
data class FinishWorkoutViewModel(
    val id: Int,
    val status: Int,
    val week: Int,
    val day: Int,
    val title: String,
    val message: String,
    val shareMessage: String,
    val numberOfExercises: Int,
    val award: Int,
    val achievedAwardName: String,
    val doneDate: String
)
