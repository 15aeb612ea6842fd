package com.cytelix.achievements.data

import android.content.Context

/**
 * Remembers whether the local workouts still have to be uploaded: -1 never armed (sync due), a
 * time when armed again at logout, -2 once a sync has saved them.
 */
class AchievementsUpdater(context: Context) {

    private val preferences = context.getSharedPreferences("achievements_updater", Context.MODE_PRIVATE)

    fun update() {
        preferences.edit().putLong(KEY_LAST_TIME_UPDATED, System.currentTimeMillis()).apply()
    }

    fun reset() {
        preferences.edit().putLong(KEY_LAST_TIME_UPDATED, -2L).apply()
    }

    fun getLastTimeUpdated(): Long = preferences.getLong(KEY_LAST_TIME_UPDATED, -1L)

    private companion object {
        const val KEY_LAST_TIME_UPDATED = "last_time_updated"
    }
}
