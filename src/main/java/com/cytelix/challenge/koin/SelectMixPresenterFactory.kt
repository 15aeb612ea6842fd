/*
 * Creates a SelectMixPresenter around the SelectMixContract.View given as the first injection
 * parameter. The factory registration makes each lookup build a new presenter.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.ui.selectmix.SelectMixContract
import com.cytelix.challenge.music.ui.selectmix.SelectMixPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectMixPresenterFactory : Function2<Scope, DefinitionParameters, SelectMixContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SelectMixContract.Presenter =
        SelectMixPresenter(p2.component1<SelectMixContract.View>())
}
