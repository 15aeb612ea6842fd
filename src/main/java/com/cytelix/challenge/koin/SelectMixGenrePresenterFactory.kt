/*
 * Creates a SelectMixGenrePresenter for the SelectMixGenreContract.View passed first in the
 * definition parameters. Each injection gets a new presenter bound to that view.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenreContract
import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenrePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectMixGenrePresenterFactory : Function2<Scope, DefinitionParameters, SelectMixGenreContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SelectMixGenreContract.Presenter =
        SelectMixGenrePresenter(p2.component1<SelectMixGenreContract.View>())
}
