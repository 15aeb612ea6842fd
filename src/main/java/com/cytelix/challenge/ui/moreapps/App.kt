package com.cytelix.challenge.ui.moreapps

/**
 * One app of the more-apps plist: its name, store link, icon and banner (panel) image addresses,
 * and whether it is shown as new.
 */
class App : java.io.Serializable {
    var name: String = ""
    var url: String = ""
    var image: String = ""
    var panelImage: String = ""
    var isNew: Boolean = false
}
