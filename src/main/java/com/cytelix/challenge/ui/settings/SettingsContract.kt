package com.cytelix.challenge.ui.settings

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel

/**
 * Contract between [SettingsFragment] and [SettingsPresenter].
 */
class SettingsContract {

    interface View : BaseView {
        fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>)
        fun openLegalDisclaimer()
        fun openConsentManagement()
        fun restorePurchases()
        fun showResetProgressWarning()
        fun resetProgress()
        fun setListItemSwitchValue(position: Int, value: Boolean)
        fun showMessage(message: String)
        fun sendFeedback(subject: String, email: String)
        fun openHowToNegative()
        fun openHowTo()
        fun openHelp()
        fun openReminders()
        fun cancelSubscription()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Builds the settings rows and hands them to the view. */
        abstract fun getSettingsListItems()

        /** Handles a tapped row. */
        abstract fun eventListener(action: SettingsAction, position: Int)

        /** Resets the plan to its first day, then tells the view. */
        abstract fun resetProgress()
    }
}
