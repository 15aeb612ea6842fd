package com.cytelix.challenge.music.util

import com.rockmyrun.sdk.models.Mix

/**
 * What is playing: the title shown, its image and, for Zen music, the mix.
 */
data class CurrentMusicViewModel(
    val title: String,
    val iconUrl: String? = null,
    val currentMix: Mix? = null
)
