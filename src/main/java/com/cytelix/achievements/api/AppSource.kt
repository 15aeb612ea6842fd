package com.cytelix.achievements.api

/**
 * The app a workout comes from. The name is what is stored in each document's source field.
 */
enum class AppSource(val type: AppType) {
    C25K(AppType.RUNS),
    C10K(AppType.RUNS),
    C13K(AppType.RUNS),
    C26K(AppType.RUNS),
    PULLUPS(AppType.CHALLENGE),
    PUSHUPS(AppType.CHALLENGE),
    SITUPS(AppType.CHALLENGE),
    SQUATS(AppType.CHALLENGE),
    SEVEN_MINUTES(AppType.SEVEN_MINUTES),
    RUNSPACE(AppType.RUNSPACE)
}
