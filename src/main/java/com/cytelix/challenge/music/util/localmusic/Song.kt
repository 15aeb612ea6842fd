package com.cytelix.challenge.music.util.localmusic

/**
 * A song of the device's music library; id is its MediaStore id.
 */
data class Song(val id: Long, val title: String)
