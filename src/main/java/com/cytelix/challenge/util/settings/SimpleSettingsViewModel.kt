package com.cytelix.challenge.util.settings

/**
 * A row with a title and an icon. viewType picks the row layout in SettingsRecyclerViewAdapter:
 * 1 simple, 2 button, 3 switch, 4 simple with a restricted icon.
 */
open class SimpleSettingsViewModel(
    val title: String,
    val iconId: Int,
    val action: SettingsAction,
    val viewType: Int = SIMPLE
) {
    companion object {
        const val SIMPLE = 1
        const val BUTTON = 2
        const val SWITCH = 3
        const val RESTRICTED_ICON = 4
    }
}
