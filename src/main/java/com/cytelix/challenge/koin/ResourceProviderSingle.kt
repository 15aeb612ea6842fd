/*
 * Supplies the single ResourceProvider, built on the Android Context taken from the Koin scope.
 * The parameters p2 are ignored.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.util.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceProviderSingle : Function2<Scope, DefinitionParameters, ResourceProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResourceProvider =
        ResourceProvider(p1.androidContext())
}
