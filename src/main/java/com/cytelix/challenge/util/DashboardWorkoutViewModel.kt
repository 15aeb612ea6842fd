package com.cytelix.challenge.util

/**
 * One row of the dashboard plan: a workout day with its status icon, % bar, done date and
 * intervals. incomplete is the visibility of the overlay of a day not reached yet.
 */
data class DashboardWorkoutViewModel(
    val id: Int,
    val status: Int,
    val week: Int,
    val day: Int,
    val statusIconBackground: Int,
    val statusIcon: Int,
    val background: Int,
    val percentage: Int,
    val percentageColor: Int,
    val title: String,
    val doneDate: String,
    val intervals: String,
    val incomplete: Int,
    val workoutClickListener: (DashboardWorkoutViewModel) -> Unit
)
