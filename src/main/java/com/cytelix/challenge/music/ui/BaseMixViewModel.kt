package com.cytelix.challenge.music.ui

import com.rockmyrun.sdk.models.Mix

/**
 * A mix shown in a list, and whether it is one of the favourites.
 */
open class BaseMixViewModel(open val mix: Mix, open var ifFavorite: Boolean)
