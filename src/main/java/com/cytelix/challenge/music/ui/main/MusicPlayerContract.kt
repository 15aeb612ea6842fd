/*
 * Declares the music player's MVP pair: the view only shows what it is given and refreshes rows on
 * request, while the abstract presenter, which holds the view through BasePresenter until it is
 * detached, answers some queries directly and reports the rest back through the view.
 */
package com.cytelix.challenge.music.ui.main

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class MusicPlayerContract {

    interface View : BaseView {
        fun showPlaylistOptions(items: ArrayList<MusicPlayingOptionViewModel>)
        fun showMessage(message: String)
        fun notifyRockMyWorldRecyclerViewAdapter()
        fun notifyCurrentMix(position: Int)
    }

    /**
     * Playlist options and local songs, and the Zen music lists and player.
     */
    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getPlaylistOptions()
        /**
         * These two return their lists directly instead of going through the view.
         */
        abstract fun getRecentPlaylist(): ArrayList<MixViewModel>
        abstract fun getFavoritePlaylist(): ArrayList<MixViewModel>
        abstract fun setLocalSongsList()
        abstract fun setupRockMyWorldPlaylist()
        abstract fun addToFavorites(mix: Mix)
        abstract fun play()
        abstract fun pause()
        abstract fun stop()
        abstract fun next()
        abstract fun getCurrentlyPlaying(): CurrentMusicViewModel
        /**
         * The position is read within the list that playlistType names.
         */
        abstract fun playMix(position: Int, playlistType: RockMyWorldPlaylistType)
        abstract fun setCurrentMix(currentMix: Mix, items: ArrayList<MixViewModel>)
    }
}
