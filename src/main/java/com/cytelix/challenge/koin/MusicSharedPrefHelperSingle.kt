/*
 * Creates the MusicSharedPrefHelper from the Android Context in the scope. Because the return type
 * is inferred, the single is registered under this concrete class.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.music.util.settings.MusicSharedPrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MusicSharedPrefHelperSingle : Function2<Scope, DefinitionParameters, MusicSharedPrefHelper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters) =
        MusicSharedPrefHelper(p1.androidContext())
}
