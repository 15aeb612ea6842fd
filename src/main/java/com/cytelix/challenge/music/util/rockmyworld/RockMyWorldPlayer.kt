package com.cytelix.challenge.music.util.rockmyworld

import android.os.Handler
import android.os.Looper
import com.rockmyrun.sdk.Rocker
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Plays mixes through the shared Rocker; currentMixPosition selects the mix and
 * currentTrackPosition counts tracks within it.
 */
class RockMyWorldPlayer : KoinComponent, MusicPlayer<Mix> {

    private val rockMyWorldUtil by inject<RockMyWorldUtil>()

    private var rocker: Rocker = rockMyWorldUtil.rocker

    private var mixes = arrayListOf<Mix>()

    private var currentMixPosition = 0
    private var currentTrackPosition = 0
    private var isMediaPlayerPaused = false
    private val handler = Handler(Looper.getMainLooper())
    private val delayedPlay = Runnable { rocker.play() }

    override fun init(items: ArrayList<Mix>) {
        mixes = items
        currentMixPosition = 0
        currentTrackPosition = 0
        isMediaPlayerPaused = false
    }

    override fun changeVolume(volumeType: VolumeType) {
        // Volume changes apply only after playback has been started and while it is not paused.
        if (rockMyWorldUtil.IS_SERVICE_STARTED && !isMediaPlayerPaused) {
            val value = if (volumeType == VolumeType.QUIET) 20.0f else 100.0f
            rocker.changeVolume(value)
        }
    }

    override fun play() {
        // Resuming from pause continues the loaded mix instead of loading it again.
        if (isMediaPlayerPaused) {
            rocker.play()
            isMediaPlayerPaused = false
            return
        }
        if (currentMixPosition < mixes.size) {
            // Marking playback as started lets changeVolume take effect.
            rockMyWorldUtil.IS_SERVICE_STARTED = true
            setupCurrentMix()
            // Start playback after a delay so the loaded mix is ready; pause and stop cancel it
            handler.postDelayed(delayedPlay, 3000)
        }
    }

    override fun pause() {
        handler.removeCallbacks(delayedPlay)
        rocker.pause()
        isMediaPlayerPaused = true
    }

    override fun stop() {
        handler.removeCallbacks(delayedPlay)
        rocker.stop()
    }

    override fun next() {
        if (isMediaPlayerPaused) {
            isMediaPlayerPaused = false
            rocker.play()
        }
        // The local track counter mirrors rocker.skip(); past the last track of a mix, playback
        // moves to the following mix, wrapping to the first after the last.
        currentTrackPosition++
        if (currentTrackPosition < mixes[currentMixPosition].trackListing.size) {
            rocker.skip()
        } else {
            currentMixPosition = (currentMixPosition + 1) % mixes.size
            currentTrackPosition = 0
            play()
        }
    }

    override fun previous() {
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        // The Rocker moves on to the next track of the mix by itself.
        currentTrackPosition = rocker.currentTrackPosition
        return when {
            currentMixPosition < mixes.size &&
                    currentTrackPosition < mixes[currentMixPosition].trackListing.size -> {
                val currentMix = mixes[currentMixPosition]
                val currentTrack = currentMix.trackListing[currentTrackPosition]
                CurrentMusicViewModel(
                    "${currentTrack.trackArtist} - ${currentTrack.trackTitle}",
                    currentMix.art,
                    currentMix
                )
            }
            else -> {
                // An empty title is returned when either position is out of range, such as with no
                // mixes.
                CurrentMusicViewModel("")
            }
        }
    }

    /**
     * Clearing the paused flag makes play() load the chosen mix from its first track rather than
     * resume the old one.
     */
    override fun playMix(position: Int) {
        currentMixPosition = position
        currentTrackPosition = 0
        isMediaPlayerPaused = false
        play()
    }

    private fun setupCurrentMix() {
        val mix = mixes[currentMixPosition]
        rocker.loadMix(mix)
    }
}
