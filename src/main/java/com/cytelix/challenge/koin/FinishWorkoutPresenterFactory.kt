package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.finish.FinishWorkoutContract
import com.cytelix.challenge.ui.finish.FinishWorkoutPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FinishWorkoutPresenterFactory : Function2<Scope, DefinitionParameters, FinishWorkoutContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a FinishWorkoutContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FinishWorkoutContract.Presenter =
        FinishWorkoutPresenter(p2.component1<FinishWorkoutContract.View>())
}
