package com.cytelix.challenge.music.util.localmusic

/**
 * TEMPORARY minimal copy so the workout screens compile; the music area writes the full class.
 */
data class Song(val id: Long, val title: String)
