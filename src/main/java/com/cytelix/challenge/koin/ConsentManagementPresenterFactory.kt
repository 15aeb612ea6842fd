/*
 * Builds a ConsentManagementPresenter from Koin's definition parameters.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.consentmanagement.ConsentManagementContract
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as a Function2 of Scope and DefinitionParameters so it can stand as a Koin definition; the
 * Scope, p1, is not read.
 */
internal object ConsentManagementPresenterFactory : Function2<Scope, DefinitionParameters, ConsentManagementContract.Presenter> {
    /**
     * A fresh presenter per lookup, bound to the ConsentManagementContract.View passed first.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConsentManagementContract.Presenter =
        ConsentManagementPresenter(p2.component1<ConsentManagementContract.View>())
}
