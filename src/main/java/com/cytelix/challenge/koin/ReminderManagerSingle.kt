/*
 * Builds the shared ReminderManager from the Android Context resolved through the scope. The
 * definition parameters are not used.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.notification.ReminderManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReminderManagerSingle : Function2<Scope, DefinitionParameters, ReminderManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReminderManager =
        ReminderManager(p1.androidContext())
}
