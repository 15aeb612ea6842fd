/*
 * Builds a LocalMusicBuilder from the scope's Android Context. Because invoke's type is inferred,
 * uiModule registers the single under LocalMusicBuilder itself.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.util.localmusic.LocalMusicBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalMusicBuilderSingle : Function2<Scope, DefinitionParameters, LocalMusicBuilder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters) =
        LocalMusicBuilder(p1.androidContext())
}
