package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.home.HomeContract
import com.cytelix.challenge.ui.home.HomePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomePresenterFactory : Function2<Scope, DefinitionParameters, HomeContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a HomeContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HomeContract.Presenter =
        HomePresenter(p2.component1<HomeContract.View>())
}
