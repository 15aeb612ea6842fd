/*
 * Builds a HowToNegativePresenter for Koin from the parameters of a lookup.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.howtonegative.HowToNegativeContract
import com.cytelix.challenge.ui.howtonegative.HowToNegativePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Function2 over Scope and DefinitionParameters, which is the shape of a Koin definition; p1 is
 * ignored.
 */
internal object HowToNegativePresenterFactory : Function2<Scope, DefinitionParameters, HowToNegativeContract.Presenter> {
    /**
     * A fresh presenter per lookup, bound to the HowToNegativeContract.View passed first.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HowToNegativeContract.Presenter =
        HowToNegativePresenter(p2.component1<HowToNegativeContract.View>())
}
