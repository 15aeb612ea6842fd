package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.howto.HowToContract
import com.cytelix.challenge.ui.howto.HowToPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HowToPresenterFactory : Function2<Scope, DefinitionParameters, HowToContract.Presenter> {
    /**
     * A fresh presenter per lookup, bound to the HowToContract.View passed first.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HowToContract.Presenter =
        HowToPresenter(p2.component1<HowToContract.View>())
}
