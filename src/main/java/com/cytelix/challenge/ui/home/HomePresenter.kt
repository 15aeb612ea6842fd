/*
 * Turns home-screen events into view calls. It hands the menu from SettingsFactory to the view and
 * maps each tapped SettingsAction to the matching open call. It toggles sign-in or sign-out
 * depending on whether AuthenticationManager reports a current user. At launch it either starts
 * the intro, first setting a default reminder when notifications are enabled, or reopens consent
 * when it was modified. Every view call uses a safe call, so it is skipped while view is null.
 */
package com.cytelix.challenge.ui.home

import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.data.DefaultReminderDataSource
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SettingsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Presenter of the home screen.
 */
class HomePresenter(view: HomeContract.View) : HomeContract.Presenter(view), KoinComponent {

    private val userSettings by inject<UserSettings>()
    private val authenticationManager by inject<AuthenticationManager>()
    private val reminderManager by inject<ReminderManager>()
    private val defaultReminderDataSource = DefaultReminderDataSource()

    override fun getSettingsListItems() {
        val menuItems = SettingsFactory.getMenuItems()
        view?.showSettingsMenuItems(menuItems)
    }

    /**
     * Only the action decides the result and position is never read; any action not listed here
     * reaches the empty else branch and does nothing.
     */
    override fun eventListener(action: SettingsAction, position: Int) {
        when (action) {
            SettingsAction.SUBSCRIPTION_SHARING -> getSharedSubscriptions()
            SettingsAction.OPEN_MY_AWARDS -> view?.openMyAwards()
            SettingsAction.OPEN_MORE_APPS -> view?.openMoreApps()
            SettingsAction.OPEN_FORUM -> view?.openForum()
            SettingsAction.OPEN_SETTINGS -> view?.openSettings()
            SettingsAction.OPEN_ACHIEVEMENTS -> view?.openAchievements()
            SettingsAction.FAQ -> view?.openFaq()
            else -> {
            }
        }
    }

    /**
     * Event for Subscription Sharing settings button tap. If no user is signed in, sign in is started.
     * Otherwise, the user is signed out.
     */
    private fun getSharedSubscriptions() {
        if (authenticationManager.getCurrentUser() == null) {
            view?.signIn()
        } else {
            view?.signOut()
        }
    }

    override fun checkIfFirstOpening(isNotificationEnabled: Boolean) {
        val isFirstOpening = userSettings.isFirstOpening()
        if (isFirstOpening) {
            // With notifications off, no reminder is set, but the intro still opens.
            if (isNotificationEnabled) {
                defaultReminderDataSource.setDefaultReminder()
                reminderManager.createReminder()
            }

            view?.openIntro()
        } else {
            // The answer arrives through a callback, and consent opens only when it reports true;
            // a false result leaves the screen as it is.
            userSettings.isConsentModified {
                if (it) {
                    view?.openConsent()
                }
            }
        }
    }
}
