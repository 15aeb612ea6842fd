package com.cytelix.challenge.music.util.localmusic

import android.app.Service
import android.content.ContentUris
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.provider.MediaStore
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.music.util.settings.MusicSettings
import kotlin.random.Random
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * Bound service that plays a title-sorted list of local songs through one MediaPlayer; clients
 * reach it through MusicPlayerBinder.
 */
class MusicPlayerService : Service(), MusicPlayer<Song>, KoinComponent {

    private val binder = MusicPlayerBinder()

    private val musicSettings by inject<MusicSettings>()

    private val mediaPlayer = MediaPlayer()

    private var songs = emptyList<Song>()
    private var numberOfSongs = 0
    private var currentSong: Int = 0
    private var isMediaPlayerPaused = false

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun init(items: ArrayList<Song>) {
        // Indices such as currentSong refer to this title-sorted list, not to the order of items
        // passed in.
        songs = items.sortedBy { song -> song.title }
        numberOfSongs = items.size
        // With shuffle on, the first song is random; getRandomSong avoids currentSong, which still
        // holds the previous index at this point.
        currentSong = if (musicSettings.isShuffleAllowed()) getRandomSong() else 0
        isMediaPlayerPaused = false
    }

    override fun play() {
        if (songs.isNotEmpty()) {
            // A paused player still holds its prepared track, so resuming only restarts it, while
            // any other state loads the current song fresh.
            if (!isMediaPlayerPaused) {
                setupMediaPlayer(songs[currentSong].id)
                startMediaPlayer()
            } else {
                startMediaPlayer()
            }
            isMediaPlayerPaused = false
        }
    }

    override fun pause() {
        pauseMediaPlayer()
        isMediaPlayerPaused = true
    }

    override fun stop() {
        stopMediaPlayer()
        isMediaPlayerPaused = false
    }

    override fun next() {
        // Without shuffle the index wraps: with 5 songs, index 4 advances to (4 + 1) % 5 = 0.
        currentSong = when {
            numberOfSongs == 0 -> 0
            musicSettings.isShuffleAllowed() -> getRandomSong()
            else -> (currentSong + 1) % numberOfSongs
        }
        if (existIndex(currentSong)) {
            setupMediaPlayer(songs[currentSong].id)
            startMediaPlayer()
        }
    }

    override fun previous() {
        // Adding numberOfSongs before the modulo keeps the index non-negative: with 5 songs, index
        // 0 steps back to (0 + 5 - 1) % 5 = 4.
        currentSong = when {
            numberOfSongs == 0 -> 0
            musicSettings.isShuffleAllowed() -> getRandomSong()
            else -> (currentSong + numberOfSongs - 1) % numberOfSongs
        }
        if (existIndex(currentSong)) {
            setupMediaPlayer(songs[currentSong].id)
            startMediaPlayer()
        }
    }

    override fun playMix(position: Int) {
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        return CurrentMusicViewModel(songs.getOrNull(currentSong)?.title ?: "")
    }

    private fun existIndex(index: Int): Boolean {
        return songs.isNotEmpty() && index >= 0 && index < songs.size
    }

    private fun setupMediaPlayer(songId: Long) {
        // MediaPlayer must be reset before setDataSource can be called again, so any previous
        // track is stopped and cleared first.
        stopMediaPlayer()
        try {
            val trackUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId)
            mediaPlayer.setDataSource(this, trackUri)
            mediaPlayer.prepare()
            // Continue with the following song once this one finishes
            mediaPlayer.setOnCompletionListener { next() }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun startMediaPlayer() {
        try {
            mediaPlayer.start()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun pauseMediaPlayer() {
        try {
            mediaPlayer.pause()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun stopMediaPlayer() {
        try {
            mediaPlayer.stop()
            mediaPlayer.reset()
            // A no-op listener keeps a stopped or replaced track from advancing to the next song.
            mediaPlayer.setOnCompletionListener { }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // Picks a random index different from the current song
    private fun getRandomSong(): Int {
        // With zero or one song there is no other index to pick, so 0 is returned.
        return if (numberOfSongs == 0 || numberOfSongs == 1) {
            0
        } else {
            // Redraws until the result differs from currentSong; with n songs each draw succeeds
            // with probability (n - 1) / n.
            val randomSong = Random.nextInt(numberOfSongs)
            if (randomSong == currentSong) getRandomSong() else randomSong
        }
    }

    override fun changeVolume(volumeType: VolumeType) {
        when (volumeType) {
            VolumeType.LOUD -> mediaPlayer.setVolume(1.0f, 1.0f)
            // QUIET is 20% of full volume on both channels.
            VolumeType.QUIET -> mediaPlayer.setVolume(0.2f, 0.2f)
        }
    }


    inner class MusicPlayerBinder : Binder() {
        fun getService(): MusicPlayer<Song> = this@MusicPlayerService
    }
}
