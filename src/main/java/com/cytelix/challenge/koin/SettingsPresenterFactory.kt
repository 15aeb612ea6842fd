/*
 * Creates a SettingsPresenter for the SettingsContract.View passed first in the definition
 * parameters. The view must be supplied at each injection.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.settings.SettingsContract
import com.cytelix.challenge.ui.settings.SettingsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsPresenterFactory : Function2<Scope, DefinitionParameters, SettingsContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SettingsContract.Presenter =
        SettingsPresenter(p2.component1<SettingsContract.View>())
}
