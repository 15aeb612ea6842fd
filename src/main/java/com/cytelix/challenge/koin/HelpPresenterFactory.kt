package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.help.HelpContract
import com.cytelix.challenge.ui.help.HelpPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HelpPresenterFactory : Function2<Scope, DefinitionParameters, HelpContract.Presenter> {
    /**
     * A fresh presenter per lookup, bound to the HelpContract.View passed first.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HelpContract.Presenter =
        HelpPresenter(p2.component1<HelpContract.View>())
}
