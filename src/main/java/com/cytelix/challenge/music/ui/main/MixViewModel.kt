/*
 * Pairs a Mix with its favorite flag and a mutable flag marking the mix now playing.
 */
package com.cytelix.challenge.music.ui.main

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.ui.BaseMixViewModel

data class MixViewModel(
    override val mix: Mix,
    override var ifFavorite: Boolean,
    var isCurrent: Boolean = false
) : BaseMixViewModel(mix, ifFavorite)
