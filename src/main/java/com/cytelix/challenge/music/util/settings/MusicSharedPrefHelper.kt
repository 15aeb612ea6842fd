package com.cytelix.challenge.music.util.settings

import android.content.Context

/**
 * The music settings' own preferences file.
 */
class MusicSharedPrefHelper(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    /** Stores the opposite of the current value and returns it. */
    fun flipBooleanValue(key: String): Boolean {
        val value = !getBoolean(key)
        preferences.edit().putBoolean(key, value).apply()
        return value
    }

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getString(key: String): String? = preferences.getString(key, null)

    companion object {
        const val PREFERENCES_NAME = "music_settings"
    }
}
