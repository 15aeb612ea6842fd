package com.cytelix.challenge.music.util

/**
 * The source the music panel plays from.
 */
enum class MusicPlayerType {
    NONE, LOCAL, ROCK_MY_WORLD
}
