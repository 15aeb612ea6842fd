/*
 * Gives fragments an activity-scoped login view model and turns its user-ready and subscription
 * updates into abstract callbacks for subclasses to fill in. Observers are tied to the view
 * lifecycle, so callbacks stop once the view is destroyed. onResume also reports a subscription
 * found on the shared client, so returning to the screen refreshes it even without a new emission.
 */
package com.cytelix.achievements.presentation.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.presentation.AchievementsActivity
import com.cytelix.achievements.presentation.login.LoginViewModel
import timber.log.Timber

abstract class BaseUserFragment : BaseLifecycleLoggerFragment() {

    protected val loginViewModel: LoginViewModel by activityViewModels()

    abstract fun onUserReady()

    abstract fun onUserNotReady()

    abstract fun subscriptionSynchronized()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.userReady.observe(viewLifecycleOwner) {
            if (it) {
                Timber.i("User is ready.")
                onUserReady()
            } else {
                onUserNotReady()
            }
        }

        // Any subscription emission triggers the refresh; the value itself is not read.
        loginViewModel.subscription.observe(viewLifecycleOwner) {
            subscriptionSynchronized()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Achievements.achievementClient.hasSubscription()) {
            subscriptionSynchronized()
        }
    }

    fun onLoginRequested() {
        // The cast is guarded by the type check, so any other host activity ignores the request.
        if (activity is AchievementsActivity) {
            (activity as AchievementsActivity).onLoginRequested()
        }
    }

    fun showPromoScreen() {
        Achievements.achievementClient.showPromoScreen(activity, 1)
    }
}
