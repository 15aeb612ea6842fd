/*
 * Writes the first-run reminder through CustomReminderDataSource, so it lands in the same keys the
 * user's own reminder uses.
 */
package com.cytelix.challenge.reminder.data

import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime

/**
 * The reminder set on first opening: on, Monday, Wednesday and Friday at 10:00 AM.
 */
class DefaultReminderDataSource {

    private val customReminderDataSource = CustomReminderDataSource()

    fun setDefaultReminder() {
        customReminderDataSource.isReminderEnabled = true
        customReminderDataSource.reminderTime = ReminderTime("10", "00", DayTime.AM)
        // All seven days are written, so any day outside DEFAULT_DAYS is stored as off.
        customReminderDataSource.reminderDays = DayOfWeek.Title.values().map { DayOfWeek(it, it in DEFAULT_DAYS) }
    }

    companion object {
        private val DEFAULT_DAYS = setOf(DayOfWeek.Title.MONDAY, DayOfWeek.Title.WEDNESDAY, DayOfWeek.Title.FRIDAY)
    }
}
