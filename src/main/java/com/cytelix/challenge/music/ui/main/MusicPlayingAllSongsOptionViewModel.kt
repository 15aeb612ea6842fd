/*
 * Playlist option for playing all local songs; it adds the song list and a mutable icon id to the
 * base option's type, name and checked state.
 */
package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.music.util.localmusic.Song

data class MusicPlayingAllSongsOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    val songsList: ArrayList<Song>,
    var iconId: Int
) : MusicPlayingOptionViewModel(type, name, isChecked)
