/*
 * Builds the single WorkoutUtil from the Android Context resolved through the Koin scope. The
 * parameters are ignored.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.util.WorkoutUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorkoutUtilSingle : Function2<Scope, DefinitionParameters, WorkoutUtil> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WorkoutUtil =
        WorkoutUtil(p1.androidContext())
}
