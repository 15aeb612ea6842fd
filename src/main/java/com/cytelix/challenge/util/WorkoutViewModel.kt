package com.cytelix.challenge.util

/**
 * A workout on the workout screen: its title, the push-ups it holds and its rows.
 */
data class WorkoutViewModel(
    val title: String,
    val totalExercises: Int,
    val exerciseViewModels: List<ExerciseViewModel>
)
