/*
 * Binds the ExerciseSoundPlayer interface to an ExerciseSoundMediaPlayer. The declared return type
 * is the key that uiModule's single registers, so callers request the interface.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.soundplayer.ExerciseSoundMediaPlayer
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExerciseSoundPlayerSingle : Function2<Scope, DefinitionParameters, ExerciseSoundPlayer> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExerciseSoundPlayer =
        ExerciseSoundMediaPlayer()
}
