/*
 * Keeps a settings row's switch state in one private field, which starts from switchValue; the
 * switchValue getter reads it and setSwitchValue overwrites it.
 */
package com.cytelix.challenge.util.settings

/**
 * A row with an on/off switch.
 */
class SwitchButtonSettingsViewModel(title: String, iconId: Int, action: SettingsAction, switchValue: Boolean) :
    SimpleSettingsViewModel(title, iconId, action, SWITCH) {

    private var value = switchValue

    val switchValue: Boolean
        get() = value

    fun setSwitchValue(value: Boolean) {
        this.value = value
    }
}
