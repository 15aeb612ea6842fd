/*
 * Base for MVP activities: it opens a Flurry session in onStart, closes it in onStop, and detaches
 * the presenter from its view in onDestroy.
 */
package com.cytelix.challenge.ui.base

import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity

abstract class BaseMvpActivity<T : BasePresenter<*>?> : BaseSubscriptionActivity(), BaseView {
    override fun onDestroy() {
        super.onDestroy()
        // The presenter type may be nullable, so a subclass can supply none, and detaching is then
        // skipped.
        if (presenter != null) {
            presenter!!.onDetachView()
        }
    }

    override fun onStart() {
        super.onStart()
        FlurryEventManager.startSession(this)
    }

    override fun onStop() {
        super.onStop()
        FlurryEventManager.endSession(this)
    }

    protected abstract val presenter: T
}
