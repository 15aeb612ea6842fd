/*
 * Plays a requested exercise sound right after a beep through one shared MediaPlayer, and lowers
 * the injected music player while it plays. playSound stores the caller's volume listener and
 * hands the sound to playMedia. playMedia starts the beep and queues the requested sound as the
 * beep's completion action. Each setSound call goes through stopPlayer first, which resets the
 * player and installs a completion listener that turns music back to LOUD. Because of this, music
 * comes back up only after the requested sound ends.
 */
package com.cytelix.challenge.soundplayer

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.ResourceProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExerciseSoundMediaPlayer : ExerciseSoundPlayer, KoinComponent {

    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()
    private val rockMyWorldMusicPlayer: MusicPlayer<Mix> by inject()
    private val mediaPlayer = MediaPlayer()
    private var volumeChangeListener: ((VolumeType) -> Unit)? = null

    override fun playSound(soundId: Int, volumeChangeListener: (VolumeType) -> Unit) {
        val sound = resourceProvider.getSound(soundId)
        this.volumeChangeListener = volumeChangeListener
        playMedia(sound)
    }

    override fun stopPlayer() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        // The listener is installed after reset, so it applies to whatever plays next and restores
        // LOUD for both the music and the caller when that playback completes.
        mediaPlayer.setOnCompletionListener {
            rockMyWorldMusicPlayer.changeVolume(VolumeType.LOUD)
            volumeChangeListener?.invoke(VolumeType.LOUD)
        }
    }

    // Plays a beep first and the requested sound once the beep has completed.
    private fun playMedia(assetFile: AssetFileDescriptor) {
        if (userSettings.isSoundAllowed) {
            rockMyWorldMusicPlayer.changeVolume(VolumeType.QUIET)
            setSound(resourceProvider.getSound(R.raw.beep))
            // This must follow setSound, because the stopPlayer call inside setSound replaces the
            // completion listener with the LOUD one. Here that is overwritten so the beep chains
            // to the requested sound.
            mediaPlayer.setOnCompletionListener {
                setSound(assetFile)
            }
        }
    }

    private fun setSound(assetFile: AssetFileDescriptor) {
        // The stop and reset return the player to its idle state, which MediaPlayer requires
        // before setDataSource can be called again.
        stopPlayer()
        volumeChangeListener?.invoke(VolumeType.QUIET)
        try {
            mediaPlayer.setDataSource(assetFile.fileDescriptor, assetFile.startOffset, assetFile.declaredLength)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
