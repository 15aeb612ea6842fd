package com.cytelix.achievements

import com.cytelix.achievements.domain.Account

/**
 * Public facade over the module's internal account handling.
 */
object AchievementsWrapper {

    fun onGoogleLoginSuccessfully() {
        Account.onGoogleLoginSuccessfully()
    }
}
