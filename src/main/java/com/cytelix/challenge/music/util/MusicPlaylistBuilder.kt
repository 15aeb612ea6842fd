/*
 * Builds the fixed list of playlist choices offered for music playback. Labels come from the
 * injected resource provider and the shuffle state from music settings. Both are injected by Koin
 * on first use, so Koin must be started before getPlayingOptions runs. Each call builds fresh
 * option objects, and every one starts unchecked.
 */
package com.cytelix.challenge.music.util

import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.main.MusicPlayingAllSongsOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingNoneOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingRockMyWorldOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingSwitchOptionViewModel
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MusicPlaylistBuilder :
    KoinComponent {

    private val resourceProvider: ResourceProvider by inject()
    private val musicSettings: MusicSettings by inject()

    fun getPlayingOptions(allSongsList: ArrayList<Song>): ArrayList<MusicPlayingOptionViewModel> {
        val options = arrayListOf<MusicPlayingOptionViewModel>()

        // Only the shuffle entry reflects stored state: its switch starts from the saved shuffle
        // setting, while isChecked stays false like the other options.
        val shuffle = MusicPlayingSwitchOptionViewModel(
            type = PlaylistOptionsType.SHUFFLE,
            name = resourceProvider.getString(R.string.text_shuffle),
            isChecked = false,
            switchValue = musicSettings.isShuffleAllowed()
        )
        val noMusic = MusicPlayingNoneOptionViewModel(
            type = PlaylistOptionsType.NONE,
            name = resourceProvider.getString(R.string.text_none),
            isChecked = false,
            iconId = R.drawable.ic_check_music
        )
        val rockMyWorld = MusicPlayingRockMyWorldOptionViewModel(
            type = PlaylistOptionsType.ROCK_MY_WORLD,
            name = resourceProvider.getString(R.string.text_music_that_powers_you),
            isChecked = false,
            iconId = R.drawable.ic_zen_music_playlist
        )
        // Only this option carries songs, and it is still added when the list is empty.
        val allSongs = MusicPlayingAllSongsOptionViewModel(
            type = PlaylistOptionsType.ALL,
            name = resourceProvider.getString(R.string.text_all_music),
            isChecked = false,
            songsList = allSongsList,
            iconId = R.drawable.ic_check_music
        )

        // The insertion order sets the display order: shuffle, none, the music-that-powers-you
        // playlist, then all music.
        options.add(shuffle)
        options.add(noMusic)
        options.add(rockMyWorld)
        options.add(allSongs)

        return options
    }

}
