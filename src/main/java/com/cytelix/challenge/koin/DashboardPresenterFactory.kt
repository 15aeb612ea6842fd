package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.dashboard.DashboardContract
import com.cytelix.challenge.ui.dashboard.DashboardPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardPresenterFactory : Function2<Scope, DefinitionParameters, DashboardContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a DashboardContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): DashboardContract.Presenter =
        DashboardPresenter(p2.component1<DashboardContract.View>())
}
