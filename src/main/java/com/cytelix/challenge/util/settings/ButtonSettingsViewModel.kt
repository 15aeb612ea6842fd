package com.cytelix.challenge.util.settings

/**
 * A row with a text button at its end.
 */
class ButtonSettingsViewModel(title: String, iconId: Int, action: SettingsAction, val buttonText: String) :
    SimpleSettingsViewModel(title, iconId, action, BUTTON)
