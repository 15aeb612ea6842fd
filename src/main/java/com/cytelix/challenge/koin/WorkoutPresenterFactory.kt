package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.workout.WorkoutContract
import com.cytelix.challenge.ui.workout.WorkoutPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorkoutPresenterFactory : Function2<Scope, DefinitionParameters, WorkoutContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a WorkoutContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): WorkoutContract.Presenter =
        WorkoutPresenter(p2.component1<WorkoutContract.View>())
}
