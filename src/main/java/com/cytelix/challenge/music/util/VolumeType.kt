package com.cytelix.challenge.music.util

/**
 * The music's volume: lowered while an exercise sound plays.
 */
enum class VolumeType {
    LOUD, QUIET
}
