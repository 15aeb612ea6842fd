package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

/**
 * View model for the Playlist 'Rock my World' option
 */
data class MusicPlayingRockMyWorldOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    var iconId: Int
) : MusicPlayingOptionViewModel(type, name, isChecked)
