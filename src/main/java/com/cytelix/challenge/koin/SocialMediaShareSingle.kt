/*
 * Supplies one SocialMediaShare built on the Android Context resolved from the scope. The
 * definition parameters are not used.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.util.SocialMediaShare
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialMediaShareSingle : Function2<Scope, DefinitionParameters, SocialMediaShare> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SocialMediaShare =
        SocialMediaShare(p1.androidContext())
}
