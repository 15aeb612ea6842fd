package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

/**
 * A row of the playlist options; at most one row is checked.
 */
open class MusicPlayingOptionViewModel(
    open val type: PlaylistOptionsType,
    open val name: String,
    open var isChecked: Boolean
)
