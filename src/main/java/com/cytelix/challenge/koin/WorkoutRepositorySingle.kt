/*
 * Binds the WorkoutRepository interface to WorkoutRepositoryRoom, constructed with the scope's
 * Android Context. uiModule keeps one instance that all callers share.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.database.WorkoutRepositoryRoom
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorkoutRepositorySingle : Function2<Scope, DefinitionParameters, WorkoutRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WorkoutRepository =
        WorkoutRepositoryRoom(p1.androidContext())
}
