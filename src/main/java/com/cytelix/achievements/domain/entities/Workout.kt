package com.cytelix.achievements.domain.entities

import com.cytelix.achievements.api.AppSource

/**
 * One finished workout of one of the apps. id is the host app's own id; savedDateMillis is when
 * it was handed to the module.
 */
abstract class Workout {
    abstract val id: Long
    abstract val source: AppSource?
    abstract val completedDateMillis: Long
    abstract val savedDateMillis: Long
}
