/*
 * Stand-in for the RockMyRun SDK's player (com.rockmyrun.sdk.Rocker): one per process; it reads
 * the tags and mixes of the local catalogue and plays a loaded mix's tracks one after another
 * with a MediaPlayer (the tracks are audio assets).
 */
package com.rockmyrun.sdk

import android.content.Context
import android.media.MediaPlayer
import com.rockmyrun.sdk.models.Mix
import com.rockmyrun.sdk.models.Tag

class Rocker private constructor() {

    companion object {
        private val instance = Rocker()

        @JvmStatic
        fun getInstance(): Rocker = instance
    }

    private lateinit var context: Context
    private var player: MediaPlayer? = null
    private var mix: Mix? = null
    private var volume = 1f

    /** The track of the loaded mix that is playing. */
    var currentTrackPosition = 0
        private set

    @Synchronized
    fun setup(userName: String, secret: String, context: Context) {
        this.context = context.applicationContext
    }

    val allTags: List<Tag>
        get() = Catalogue.of(context).tags

    fun getMixesWithTag(tag: String): List<Mix> =
        Catalogue.of(context).mixes.filter { mix -> mix.mixTags.any { it.tag == tag } }

    /** Names of the tags of this category that some mix carries. */
    fun getExistingTagNames(category: String): List<String> {
        val catalogue = Catalogue.of(context)
        return catalogue.tags.filter { tag ->
            tag.category == category && catalogue.mixes.any { mix -> mix.mixTags.any { it.tag == tag.tag } }
        }.map { it.tag }
    }

    fun loadMix(mix: Mix) {
        stop()
        this.mix = mix
        prepareTrack(0)
    }

    /** Starts or resumes the loaded mix; does nothing when none is loaded. */
    fun play() {
        player?.start()
    }

    fun pause() {
        if (player?.isPlaying == true) player?.pause()
    }

    /** Stops and unloads the mix. */
    fun stop() {
        player?.release()
        player = null
        mix = null
        currentTrackPosition = 0
    }

    fun skip() {
        if (prepareTrack(currentTrackPosition + 1)) player?.start()
    }

    /** Volume in percent. */
    fun changeVolume(volume: Float) {
        this.volume = volume / 100f
        player?.setVolume(this.volume, this.volume)
    }

    fun killService() {
        stop()
    }

    private fun prepareTrack(position: Int): Boolean {
        val track = mix?.trackListing?.getOrNull(position) ?: return false
        player?.release()
        currentTrackPosition = position
        player = MediaPlayer().apply {
            context.assets.openFd(track.file).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            prepare()
            setVolume(volume, volume)
            // A finished track is followed by the next one of the mix.
            setOnCompletionListener { if (prepareTrack(position + 1)) player?.start() }
        }
        return true
    }
}
