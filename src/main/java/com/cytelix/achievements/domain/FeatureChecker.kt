package com.cytelix.achievements.domain

/**
 * Feature switches of the module: the upload of local workouts after the first login, and the
 * header's Sync (delete and re-upload).
 */
object FeatureChecker {

    fun isInitialSyncEnabled(): Boolean = true

    fun isResetFeatureEnabled(): Boolean = true
}
