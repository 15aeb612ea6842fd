/*
 * Builds the row models for the home drawer and the settings screen from string resources, fixed
 * icons and SettingsAction values. Each call builds a new list, so titles come from the current
 * resources and both switch rows show the UserSettings values read at that moment. Every drawer
 * row uses the restricted-icon layout. Settings rows use the simple layout, apart from the sounds
 * and tips switches and the reset-progress button row.
 */
package com.cytelix.challenge.util.settings

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Builds the rows of the home drawer and of the settings screen; switches show the stored values.
 */
object SettingsFactory : KoinComponent {

    // Looked up on each use: the object outlives a Koin restart.
    private val resourceProvider: ResourceProvider get() = get()
    private val userSettings: UserSettings get() = get()

    /**
     * The rows appear in the order listed, and each title is read from resources when this is
     * called, so a list built earlier keeps its old text.
     */
    fun getMenuItems(): ArrayList<SimpleSettingsViewModel> = arrayListOf(
        menuItem(R.string.my_awards, R.drawable.ic_menu_my_awards, SettingsAction.OPEN_MY_AWARDS),
        menuItem(R.string.achievements, R.drawable.ic_menu_achievements, SettingsAction.OPEN_ACHIEVEMENTS),
        menuItem(R.string.forum, R.drawable.ic_menu_forum, SettingsAction.OPEN_FORUM),
        menuItem(R.string.more_apps, R.drawable.ic_menu_more_apps, SettingsAction.OPEN_MORE_APPS),
        menuItem(R.string.faq, R.drawable.ic_menu_faq, SettingsAction.FAQ),
        menuItem(R.string.text_subscription_sharing, R.drawable.ic_menu_subscription_sharing, SettingsAction.SUBSCRIPTION_SHARING),
        menuItem(R.string.settings, R.drawable.ic_menu_settings, SettingsAction.OPEN_SETTINGS)
    )

    /**
     * Each switch shows the setting as stored when this list is built, so call this again after a
     * change to get current values. The last row's title and button text are two separate strings.
     */
    fun getSettingsItems(): ArrayList<SimpleSettingsViewModel> = arrayListOf(
        SwitchButtonSettingsViewModel(string(R.string.settings_sounds), R.drawable.ic_settings_switch, SettingsAction.SOUNDS,
            userSettings.isSoundAllowed),
        item(R.string.settings_reminders, SettingsAction.OPEN_REMINDERS),
        SwitchButtonSettingsViewModel(string(R.string.settings_tips_startup_screen), R.drawable.ic_settings_switch,
            SettingsAction.TIPS_STARTUP_SCREEN, userSettings.isTipsStartupScreenAllowed()),
        item(R.string.settings_help, SettingsAction.OPEN_HELP),
        item(R.string.settings_how_to, SettingsAction.OPEN_HOW_TO),
        item(R.string.settings_how_to_negative, SettingsAction.OPEN_HOW_TO_NEGATIVE),
        item(R.string.settings_restore_purchases, SettingsAction.RESTORE_PURCHASES),
        item(R.string.settings_cancel_subscription, SettingsAction.CANCEL_SUBSCRIPTION),
        item(R.string.settings_consent_management, SettingsAction.CONSENT_MANAGEMENT),
        item(R.string.settings_legal_disclaimer, SettingsAction.LEGAL_DISCLAIMER),
        item(R.string.settings_send_feedback, SettingsAction.SEND_FEEDBACK),
        ButtonSettingsViewModel(string(R.string.settings_reset_progress), R.drawable.ic_settings_reset,
            SettingsAction.RESET_PROGRESS, string(R.string.settings_reset))
    )

    /**
     * Goes through the resourceProvider getter, so every title fetches the current
     * ResourceProvider from Koin.
     */
    private fun string(id: Int) = resourceProvider.getString(id)

    /**
     * Drawer rows pass view type RESTRICTED_ICON (4) in place of the default SIMPLE (1).
     */
    private fun menuItem(titleId: Int, iconId: Int, action: SettingsAction) =
        SimpleSettingsViewModel(string(titleId), iconId, action, SimpleSettingsViewModel.RESTRICTED_ICON)

    /**
     * All plain settings rows share one item icon and keep the default SIMPLE view type.
     */
    private fun item(titleId: Int, action: SettingsAction) =
        SimpleSettingsViewModel(string(titleId), R.drawable.ic_settings_item, action)
}
