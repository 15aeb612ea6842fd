/*
 * Creates a ReminderPresenter around the ReminderContract.View passed as the first injection
 * parameter. Because it is a factory entry, each lookup yields a new presenter rather than a
 * shared one.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.reminder.presentation.ReminderContract
import com.cytelix.challenge.reminder.presentation.ReminderPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReminderPresenterFactory : Function2<Scope, DefinitionParameters, ReminderContract.Presenter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReminderContract.Presenter =
        ReminderPresenter(p2.component1<ReminderContract.View>())
}
