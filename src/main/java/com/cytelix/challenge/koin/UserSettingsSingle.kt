/*
 * Binds UserSettings to a UserSettingsSharedPref created with no arguments. The scope and
 * parameters are unused, and one instance is kept.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.settings.UserSettingsSharedPref
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserSettingsSingle : Function2<Scope, DefinitionParameters, UserSettings> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserSettings =
        UserSettingsSharedPref()
}
