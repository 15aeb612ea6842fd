package com.cytelix.challenge.koin

import com.cytelix.challenge.ui.exerciseview.ExerciseViewContract
import com.cytelix.challenge.ui.exerciseview.ExerciseViewPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExerciseViewPresenterFactory : Function2<Scope, DefinitionParameters, ExerciseViewContract.Presenter> {
    /**
     * Only the first definition parameter is read, and it must be a ExerciseViewContract.View.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExerciseViewContract.Presenter =
        ExerciseViewPresenter(p2.component1<ExerciseViewContract.View>())
}
