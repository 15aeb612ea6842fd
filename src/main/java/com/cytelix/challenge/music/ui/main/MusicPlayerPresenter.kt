/*
 * Presenter for the music screen. It builds local playlist options from the device's songs and
 * keeps two mix lists, recent and favorite, that are loaded from MusicSettings. Each change to the
 * raw lists is followed by createPlaylistViewModels, which refills the MixViewModel lists that the
 * view's adapters read; the view is then asked to refresh. Playback commands go to the injected
 * mix player. Skips through next are limited by timestamps stored in MusicSettings.
 */
package com.cytelix.challenge.music.ui.main

import android.util.Log
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.MusicPlaylistBuilder
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.music.util.localmusic.LocalMusicBuilder
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.util.ResourceProvider
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class MusicPlayerPresenter(view: MusicPlayerContract.View) : MusicPlayerContract.Presenter(view),
    KoinComponent {

    private val TAG: String = MusicPlayerPresenter::class.java.canonicalName!!

    private val localMusicBuilder: LocalMusicBuilder by inject()
    internal val musicSettings: MusicSettings by inject()
    private val rockMyWorldUtil: RockMyWorldUtil by inject()
    private val rockMyWorldMusicPlayer: MusicPlayer<Mix> by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Cached options; getPlaylistOptions shows this list again instead of rescanning local songs
     * once it has entries.
     */
    private var playlistOptionItems = arrayListOf<MusicPlayingOptionViewModel>()
    private var songsList = arrayListOf<Song>()
    internal var recentPlaylist = arrayListOf<Mix>()
    private var favoritePlaylist = arrayListOf<Mix>()
    /**
     * The getters return these same instances, which are cleared and refilled in place, so lists
     * already handed to the view keep up with rebuilds.
     */
    private var recentPlaylistViewModels = arrayListOf<MixViewModel>()
    private var favoritePlaylistViewModels = arrayListOf<MixViewModel>()

    override fun getPlaylistOptions() {
        if (playlistOptionItems.isNotEmpty()) {
            view?.showPlaylistOptions(playlistOptionItems)
        } else {
            setLocalSongsList()
        }
    }

    override fun getRecentPlaylist(): ArrayList<MixViewModel> {
        Log.i(TAG, "Get recent playlist: $recentPlaylistViewModels")
        return recentPlaylistViewModels
    }

    override fun getFavoritePlaylist(): ArrayList<MixViewModel> {
        Log.i(TAG, "Get favorite playlist: $favoritePlaylistViewModels")
        return favoritePlaylistViewModels
    }

    private fun getPlaylistOptionItems() {
        playlistOptionItems = MusicPlaylistBuilder.getPlayingOptions(songsList)
        view?.showPlaylistOptions(playlistOptionItems)
    }

    override fun setLocalSongsList() {
        Log.i(TAG, "Set local songs list")
        songsList = localMusicBuilder.getAllSongsList()
        getPlaylistOptionItems()
    }

    override fun setupRockMyWorldPlaylist() {
        Log.i(TAG, "Setup RMW playlist")
        recentPlaylist = musicSettings.getRecentPlaylist()
        favoritePlaylist = musicSettings.getFavoritePlaylist()

        // With no stored recent mixes, the zen mixes are fetched on a background thread, and the
        // list swap and rebuild happen back on the UI thread.
        if (recentPlaylist.isEmpty()) {
            doAsync {
                val zenMusicMixes = rockMyWorldUtil.getZenMusicMixes()
                uiThread {
                    recentPlaylist = zenMusicMixes
                    createPlaylistViewModels()
                    view?.notifyRockMyWorldRecyclerViewAdapter()
                }
            }
        } else {
            // This branch rebuilds without notifying the view.
            createPlaylistViewModels()
        }
    }

    /**
     * Favorites are always marked favorite; a recent mix is marked only if favoritePlaylist
     * contains it under Mix equality.
     */
    internal fun createPlaylistViewModels() {
        favoritePlaylistViewModels.clear()
        favoritePlaylist.forEach {
            favoritePlaylistViewModels.add(MixViewModel(it, true))
        }
        recentPlaylistViewModels.clear()
        recentPlaylist.forEach {
            recentPlaylistViewModels.add(MixViewModel(it, favoritePlaylist.contains(it)))
        }
    }

    override fun addToFavorites(mix: Mix) {
        // The settings call returns the updated favorites list, which replaces the local copy
        // before the rebuild.
        favoritePlaylist = musicSettings.saveMixToFavorites(mix)
        createPlaylistViewModels()
        view?.notifyRockMyWorldRecyclerViewAdapter()
    }

    override fun play() {
        Log.i(TAG, "Play RMW music")
        rockMyWorldMusicPlayer.play()
    }

    override fun pause() {
        Log.i(TAG, "Pause RMW music")
        rockMyWorldMusicPlayer.pause()
    }

    override fun stop() {
        Log.i(TAG, "Stop RMW music")
        rockMyWorldMusicPlayer.stop()
        // The rebuild creates fresh MixViewModel objects, so every isCurrent flag goes back to its
        // default of false after stop.
        createPlaylistViewModels()
        view?.notifyRockMyWorldRecyclerViewAdapter()
    }

    override fun next() {
        if (isSkippingEnabled()) {
            Log.i(TAG, "Play next RMW music")
            rockMyWorldMusicPlayer.next()
        } else {
            Log.i(TAG, "Skipping is not enabled")
            view?.showMessage(
                resourceProvider.getString(R.string.alert_zen_power_no_more_skip_message)
            )
        }
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        return rockMyWorldMusicPlayer.getCurrentlyPlaying()
    }

    override fun playMix(position: Int, playlistType: RockMyWorldPlaylistType) {
        when (playlistType) {
            RockMyWorldPlaylistType.RECENT -> {
                // The player is re-initialised with the chosen list before playMix, so position
                // indexes that list; an out-of-range position throws while building the log
                // message.
                rockMyWorldMusicPlayer.init(recentPlaylist)
                Log.i(TAG, "Play RMW mix: ${recentPlaylist[position]}")
            }
            RockMyWorldPlaylistType.FAVORITE -> {
                rockMyWorldMusicPlayer.init(favoritePlaylist)
                Log.i(TAG, "Play RMW mix: ${favoritePlaylist[position]}")
            }
        }
        rockMyWorldMusicPlayer.playMix(position)
    }

    override fun setCurrentMix(currentMix: Mix, items: ArrayList<MixViewModel>) {
        // Items are matched by mix id. A matching item notifies the view only when it first
        // becomes current. Every non-matching item is reset and notified on each call.
        items.forEachIndexed { index, mixViewModel ->
            if (mixViewModel.mix.id == currentMix.id) {
                if (!mixViewModel.isCurrent) {
                    mixViewModel.isCurrent = true
                    view?.notifyCurrentMix(index)
                    Log.i(TAG, "Current RMW mix: $mixViewModel")
                }
            } else {
                mixViewModel.isCurrent = false
                view?.notifyCurrentMix(index)
            }
        }
    }

    // At most six skips are allowed within the last hour
    private fun isSkippingEnabled(): Boolean {
        // Two reads are taken so the loop walks one list while entries are removed from the other.
        val skippedTimestamps = musicSettings.getSkippedTimestamps()
        val filteredSkippedTimestamps = musicSettings.getSkippedTimestamps()
        skippedTimestamps.forEach {
            val currentTime = System.currentTimeMillis()
            // Only skips from the last hour are kept: a skip from 70 minutes ago is removed, and
            // one from 30 minutes ago stays.
            if (currentTime - it > TimeUnit.HOURS.toMillis(1)) {
                filteredSkippedTimestamps.remove(it)
            }
        }

        // Example: with five skips in the last hour, this call records a sixth and returns true;
        // another call within that hour sees six and returns false. The pruned list is saved in
        // both branches.
        return if (filteredSkippedTimestamps.size < 6) {
            filteredSkippedTimestamps.add(System.currentTimeMillis())
            musicSettings.saveSkippedTimestamps(filteredSkippedTimestamps)
            true
        } else {
            musicSettings.saveSkippedTimestamps(filteredSkippedTimestamps)
            false
        }
    }
}
