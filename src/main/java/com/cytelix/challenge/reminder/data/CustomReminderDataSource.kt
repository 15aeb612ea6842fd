/*
 * Reads and writes the reminder's switch, time and days as separate preference keys through
 * SharedPrefHelper. Each read builds new objects from the stored values, so changing a returned
 * object saves nothing until it is assigned back.
 */
package com.cytelix.challenge.reminder.data

import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.ui.settings.SharedPrefHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The user's reminder, kept in the app's preferences. Until one is saved it is off, at 10:00 AM,
 * on no day.
 */
class CustomReminderDataSource : KoinComponent {

    private val sharedPrefHelper: SharedPrefHelper by inject()

    var isReminderEnabled: Boolean
        get() = sharedPrefHelper.getBoolean(REMINDER_ENABLED, false)
        set(value) = sharedPrefHelper.setBoolean(REMINDER_ENABLED, value)

    /**
     * Hour and minute are stored as numbers and read back zero-padded, e.g. a stored 7 and 5 give
     * "07" and "05".
     */
    var reminderTime: ReminderTime
        get() = ReminderTime(
            String.format(Locale.US, "%02d", sharedPrefHelper.getLong(REMINDER_HOUR, 10)),
            String.format(Locale.US, "%02d", sharedPrefHelper.getLong(REMINDER_MINUTE, 0)),
            if (sharedPrefHelper.getBoolean(REMINDER_PM, false)) DayTime.PM else DayTime.AM
        )
        set(value) {
            // The strings must be numeric, or toLong throws; "07" is stored as 7.
            sharedPrefHelper.setLong(REMINDER_HOUR, value.hour.toLong())
            sharedPrefHelper.setLong(REMINDER_MINUTE, value.minute.toLong())
            sharedPrefHelper.setBoolean(REMINDER_PM, value.dayTime == DayTime.PM)
        }

    /**
     * There is one key per day, made of the prefix and the day's Calendar number, e.g. MONDAY is
     * "reminder_day_2". The setter writes only the days in the list it is given.
     */
    var reminderDays: List<DayOfWeek>
        get() = DayOfWeek.Title.values().map { DayOfWeek(it, sharedPrefHelper.getBoolean(REMINDER_DAY + it.value, false)) }
        set(value) = value.forEach { sharedPrefHelper.setBoolean(REMINDER_DAY + it.title.value, it.active) }

    companion object {
        private const val REMINDER_ENABLED = "reminder_enabled"
        private const val REMINDER_HOUR = "reminder_hour"
        private const val REMINDER_MINUTE = "reminder_minute"
        private const val REMINDER_PM = "reminder_pm"
        private const val REMINDER_DAY = "reminder_day_"
    }
}
