package com.cytelix.challenge.music.util

/**
 * The Zen music lists: the tabs of the Zen music panel.
 */
enum class RockMyWorldPlaylistType {
    RECENT, FAVORITE
}
