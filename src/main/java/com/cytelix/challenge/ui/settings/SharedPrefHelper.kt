/*
 * Typed wrapper over one private SharedPreferences file. Each getter returns the caller's default
 * when the key is absent. Each setter saves one key with apply, so the new value can be read at
 * once while the disk write happens in the background.
 */
package com.cytelix.challenge.ui.settings

import android.content.Context

/**
 * The app's own preferences file.
 */
class SharedPrefHelper(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    companion object {
        const val PREFERENCES_NAME = "challenge_settings"
    }
}
