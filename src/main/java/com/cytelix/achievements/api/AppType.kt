package com.cytelix.achievements.api

/**
 * The kind of app, which decides the workout entities, the Firestore parser and the screen's tabs.
 */
enum class AppType {
    RUNS,
    CHALLENGE,
    SEVEN_MINUTES,
    RUNSPACE
}
