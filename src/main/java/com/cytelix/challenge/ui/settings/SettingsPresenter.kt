/*
 * Turns taps on settings rows into either a stored preference change or a view call. The two
 * switch rows flip their stored value and then push the new value back to the same row by
 * position. Every other handled action asks the view to open or start something. Reset runs the
 * repository work in the background before telling the view.
 */
package com.cytelix.challenge.ui.settings

import com.cytelix.challenge.R
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SettingsFactory
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsPresenter(view: SettingsContract.View) : SettingsContract.Presenter(view), KoinComponent {

    private val userSettings: UserSettings by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val workoutRepository: WorkoutRepository by inject()

    /**
     * The rows come from the static SettingsFactory, not from stored values.
     */
    override fun getSettingsListItems() {
        view?.showSettingsMenuItems(SettingsFactory.getSettingsItems())
    }

    override fun eventListener(action: SettingsAction, position: Int) {
        when (action) {
            SettingsAction.SOUNDS -> {
                // The setter writes the flipped value, and the getter reads it back for the row's
                // switch.
                userSettings.isSoundAllowed = !userSettings.isSoundAllowed
                view?.setListItemSwitchValue(position, userSettings.isSoundAllowed)
            }
            SettingsAction.TIPS_STARTUP_SCREEN -> {
                // The new value is computed once and used for the store, the analytics event and
                // the row, so all three agree.
                val allowed = !userSettings.isTipsStartupScreenAllowed()
                userSettings.setTipsStartupScreenAllowed(allowed)
                FlurryEventManager.logEvent(if (allowed) FlurryEventManager.FLURRY_LOG_EVENT_TIP_SCREEN_ON
                else FlurryEventManager.FLURRY_LOG_EVENT_TIP_SCREEN_OFF)
                view?.setListItemSwitchValue(position, allowed)
            }
            SettingsAction.OPEN_REMINDERS -> view?.openReminders()
            SettingsAction.OPEN_HELP -> view?.openHelp()
            SettingsAction.OPEN_HOW_TO -> view?.openHowTo()
            SettingsAction.OPEN_HOW_TO_NEGATIVE -> view?.openHowToNegative()
            SettingsAction.RESTORE_PURCHASES -> view?.restorePurchases()
            SettingsAction.CANCEL_SUBSCRIPTION -> view?.cancelSubscription()
            SettingsAction.CONSENT_MANAGEMENT -> view?.openConsentManagement()
            SettingsAction.LEGAL_DISCLAIMER -> view?.openLegalDisclaimer()
            // The subject and address come from string resources, so the view only has to compose
            // the mail.
            SettingsAction.SEND_FEEDBACK -> view?.sendFeedback(
                resourceProvider.getString(R.string.feedback_subject),
                resourceProvider.getString(R.string.feedback_mail)
            )
            SettingsAction.RESET_PROGRESS -> view?.showResetProgressWarning()
            else -> {
            }
        }
    }

    override fun resetProgress() {
        // Room refuses main-thread queries; the view is told on the main thread.
        doAsync {
            workoutRepository.resetProgress()
            uiThread { view?.resetProgress() }
        }
    }
}
