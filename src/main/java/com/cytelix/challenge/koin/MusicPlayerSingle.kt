/*
 * Supplies the app-wide MusicPlayer<Mix> as a RockMyWorldPlayer, built without Context or
 * parameters. Callers depend only on the MusicPlayer interface.
 */
package com.cytelix.challenge.koin

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldPlayer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MusicPlayerSingle : Function2<Scope, DefinitionParameters, MusicPlayer<Mix>> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MusicPlayer<Mix> =
        RockMyWorldPlayer()
}
