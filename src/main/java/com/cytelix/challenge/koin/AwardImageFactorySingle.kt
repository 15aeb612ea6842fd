/*
 * Supplies the AwardImageFactory, built on the Android Context from the Koin scope, for the single
 * definition in uiModule.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.util.AwardImageFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AwardImageFactorySingle : Function2<Scope, DefinitionParameters, AwardImageFactory> {
    /**
     * The definition parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): AwardImageFactory =
        AwardImageFactory(p1.androidContext())
}
