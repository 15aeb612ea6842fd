/*
 * Creates a new MusicPlayerPresenter for each injection, taking the MusicPlayerContract.View from
 * the first definition parameter. Resolving it without that parameter fails.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.ui.main.MusicPlayerContract
import com.cytelix.challenge.music.ui.main.MusicPlayerPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * factory to create instance of [MusicPlayerPresenter]
 */
internal object MusicPlayerPresenterFactory : Function2<Scope, DefinitionParameters, MusicPlayerContract.Presenter> {
    /**
     * The Scope p1 is unused; only the view reaches the presenter.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): MusicPlayerContract.Presenter =
        MusicPlayerPresenter(p2.component1<MusicPlayerContract.View>())
}
