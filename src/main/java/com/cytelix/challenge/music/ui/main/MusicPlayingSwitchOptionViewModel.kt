package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

/**
 * View model for a Playlist option shown with an on/off switch
 */
data class MusicPlayingSwitchOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    var switchValue: Boolean
) : MusicPlayingOptionViewModel(type, name, isChecked)
