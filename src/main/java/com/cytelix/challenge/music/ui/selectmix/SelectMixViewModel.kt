/*
 * Holds one mix and its preformatted display fields for the selection list, and passes the mutable
 * favorite flag up to BaseMixViewModel.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.ui.BaseMixViewModel

data class SelectMixViewModel(
    override val mix: Mix,
    val image: String,
    val title: String,
    val genres: String,
    val bpm: String,
    val rating: Float,
    val votes: String,
    override var ifFavorite: Boolean
) : BaseMixViewModel(mix, ifFavorite)
