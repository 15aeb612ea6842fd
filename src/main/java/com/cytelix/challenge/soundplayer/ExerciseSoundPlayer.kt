/*
 * Contract for playing an exercise sound and stopping playback, with a callback that receives each
 * volume change.
 */
package com.cytelix.challenge.soundplayer

import com.cytelix.challenge.music.util.VolumeType

interface ExerciseSoundPlayer {
    fun playSound(soundId: Int, volumeChangeListener: (VolumeType) -> Unit)
    fun stopPlayer()
}
