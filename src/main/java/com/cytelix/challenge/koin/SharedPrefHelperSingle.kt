/*
 * Builds the SharedPrefHelper from the Android Context in the Koin scope. uiModule registers it as
 * a single, so one instance serves the app.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.settings.SharedPrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPrefHelperSingle : Function2<Scope, DefinitionParameters, SharedPrefHelper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPrefHelper =
        SharedPrefHelper(p1.androidContext())
}
