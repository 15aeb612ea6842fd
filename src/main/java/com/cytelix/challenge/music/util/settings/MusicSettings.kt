package com.cytelix.challenge.music.util.settings

/**
 * TEMPORARY minimal copy so the workout screens compile; the music area writes the full interface.
 */
interface MusicSettings {
    fun isShuffleAllowed(): Boolean
}
