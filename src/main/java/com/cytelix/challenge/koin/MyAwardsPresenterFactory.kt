package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.myawards.MyAwardsContract
import com.cytelix.challenge.ui.myawards.MyAwardsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyAwardsPresenterFactory : Function2<Scope, DefinitionParameters, MyAwardsContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a MyAwardsContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): MyAwardsContract.Presenter =
        MyAwardsPresenter(p2.component1<MyAwardsContract.View>())
}
