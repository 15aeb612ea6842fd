package com.cytelix.challenge.music.util

/**
 * changeVolume has an empty default body, so a player that doesn't override it ignores volume
 * changes.
 */
interface MusicPlayer<T> {

    /**
     * Initializes music player instance
     */
    fun init(items: ArrayList<T>)

    /**
     * Play music
     */
    fun play()

    /**
     * Stop music
     */
    fun stop()

    /**
     * Pause music
     */
    fun pause()

    /**
     * Play next song & play it
     */
    fun next()

    /**
     * Play previous song & play it
     */
    fun previous()

    /**
     * Play selected song & play it
     */
    fun playMix(position: Int)

    /**
     * Get view model for currently playing song
     */
    fun getCurrentlyPlaying(): CurrentMusicViewModel


    /**
     *  Change volume of currently playing music
     */
    fun changeVolume(volumeType: VolumeType) {

    }
}
