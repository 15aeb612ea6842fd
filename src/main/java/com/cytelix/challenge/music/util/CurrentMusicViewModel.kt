package com.cytelix.challenge.music.util

/**
 * TEMPORARY minimal copy so the workout screens compile; the music area writes the full class.
 */
data class CurrentMusicViewModel(val title: String)
