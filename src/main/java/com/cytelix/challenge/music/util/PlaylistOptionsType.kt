package com.cytelix.challenge.music.util

/**
 * The rows of the playlist options; value is the row's view type.
 */
enum class PlaylistOptionsType(val value: Int) {
    SHUFFLE(0), NONE(1), ROCK_MY_WORLD(2), ALL(3)
}
