/*
 * Binds MusicSettings to MusicSettingsSharedPref, created with no arguments from the scope.
 * uiModule keeps one instance, registered under the MusicSettings interface.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.music.util.settings.MusicSettingsSharedPref
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MusicSettingsSingle : Function2<Scope, DefinitionParameters, MusicSettings> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MusicSettings =
        MusicSettingsSharedPref()
}
