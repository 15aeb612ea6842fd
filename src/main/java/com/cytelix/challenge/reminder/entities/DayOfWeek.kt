package com.cytelix.challenge.reminder.entities

import java.util.Calendar

/**
 * One day of the reminder's week; [active] days get an alarm. The screen toggles [active] in place.
 */
class DayOfWeek(val title: Title, var active: Boolean) {

    /** The letter shown for the day. */
    val initial: String
        get() = title.name.substring(0, 1)

    /** The days in the order shown, each with its [Calendar] day number. */
    enum class Title(val value: Int) {
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY),
        SATURDAY(Calendar.SATURDAY),
        SUNDAY(Calendar.SUNDAY)
    }
}
