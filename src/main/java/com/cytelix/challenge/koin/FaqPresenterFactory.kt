/*
 * Creates a FaqPresenter for the view passed as the first injection parameter. uiModule registers
 * it as a factory, so each request gets a new presenter.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.faq.FaqPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FaqPresenterFactory : Function2<Scope, DefinitionParameters, FaqContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FaqContract.Presenter =
        FaqPresenter(p2.component1<FaqContract.View>())
}
