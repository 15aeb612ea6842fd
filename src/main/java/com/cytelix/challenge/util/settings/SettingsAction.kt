package com.cytelix.challenge.util.settings

/**
 * What a tap on a drawer or settings row asks for.
 */
enum class SettingsAction {
    // Home drawer
    SUBSCRIPTION_SHARING,
    OPEN_MY_AWARDS,
    OPEN_MORE_APPS,
    OPEN_FORUM,
    OPEN_SETTINGS,
    OPEN_ACHIEVEMENTS,
    FAQ,

    // Settings screen
    SOUNDS,
    TIPS_STARTUP_SCREEN,
    OPEN_REMINDERS,
    OPEN_HELP,
    OPEN_HOW_TO,
    OPEN_HOW_TO_NEGATIVE,
    RESTORE_PURCHASES,
    CANCEL_SUBSCRIPTION,
    CONSENT_MANAGEMENT,
    LEGAL_DISCLAIMER,
    SEND_FEEDBACK,
    RESET_PROGRESS
}
