/*
 * Koin definition that builds the splash presenter from the first definition parameter, which must
 * be a SplashContract.View given through parametersOf.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.splash.SplashContract
import com.cytelix.challenge.ui.splash.SplashPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashPresenterFactory : Function2<Scope, DefinitionParameters, SplashContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SplashContract.Presenter =
        SplashPresenter(p2.component1<SplashContract.View>())
}
