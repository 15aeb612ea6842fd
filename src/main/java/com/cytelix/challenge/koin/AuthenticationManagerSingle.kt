/*
 * Builds the AuthenticationManager from the Android Context held by the Koin scope. Koin.kt
 * registers it as a single, so the app shares one instance.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationManagerSingle : Function2<Scope, DefinitionParameters, AuthenticationManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AuthenticationManager =
        AuthenticationManager(p1.androidContext())
}
