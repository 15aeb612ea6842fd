/*
 * Opens a Flurry session through FlurryEventManager each time the activity starts and ends it when
 * the activity stops.
 */
package com.cytelix.challenge.ui.base

import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity

abstract class BaseActivity : BaseSubscriptionActivity() {
    override fun onStart() {
        super.onStart()
        FlurryEventManager.startSession(this)
    }

    override fun onStop() {
        super.onStop()
        FlurryEventManager.endSession(this)
    }
}
