/*
 * Holds display options for achievements: which progress view to show, with its title and enable
 * flag, and how items are organised. The defaults are a runs progress view with default
 * organisation.
 */
package com.cytelix.achievements.api

class VisualSettings(val progressViewConfig: ProgressViewSettings = ProgressViewSettings(ProgressViewType.RUNS),
                     val itemsOrganisationType: ItemsOrganisationType = ItemsOrganisationType.DEFAULT) {

    enum class ProgressViewType {
        RUNS,
        WORKOUTS,
    }

    data class ProgressViewSettings (val type: ProgressViewType,
                                     val title: String = "",
                                     val enable: Boolean = true)

    enum class ItemsOrganisationType {
        MONTH,
        DEFAULT
    }
}
