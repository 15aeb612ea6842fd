/*
 * Creates the RockMyWorldUtil with the Android Context from the scope. uiModule lists it as a
 * single, so all callers share one instance.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RockMyWorldUtilSingle : Function2<Scope, DefinitionParameters, RockMyWorldUtil> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RockMyWorldUtil =
        RockMyWorldUtil(p1.androidContext())
}
