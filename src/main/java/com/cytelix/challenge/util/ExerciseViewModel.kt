package com.cytelix.challenge.util

/**
 * One row of a workout. type: 0 set (value = push-ups), 1 rest, 2 warm-up (value and
 * remainingTime in seconds). status: 0 not reached, 1 current, 2 done. doneListener is called when
 * the user marks the current row done.
 */
data class ExerciseViewModel(
    val type: Int,
    val title: String,
    val value: Int,
    var remainingTime: Int,
    var status: Int,
    val doneListener: () -> Unit
) {
    companion object {
        const val TYPE_SET = 0
        const val TYPE_REST = 1
        const val TYPE_WARM_UP = 2
        const val STATUS_INCOMPLETE = 0
        const val STATUS_CURRENT = 1
        const val STATUS_COMPLETED = 2
    }
}
