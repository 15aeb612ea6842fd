/*
 * Reads the stored reminder once, when it is built, and feeds it to the view through initData and
 * the two position queries. On createReminder it stores the view's days and times with the switch
 * and AM/PM values it holds, and only then schedules the alarms.
 */
package com.cytelix.challenge.reminder.presentation

import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.data.CustomReminderDataSource
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.reminder.entities.Time
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Shows the saved reminder and keeps the switch and AM/PM choices until the screen saves them all
 * in [createReminder].
 */
class ReminderPresenter(view: ReminderContract.View) : ReminderContract.Presenter(view), KoinComponent {

    private val reminderManager: ReminderManager by inject()
    private val customReminderDataSource = CustomReminderDataSource()

    /**
     * Uses the same two-digit form the data source reads back, so a stored hour of 10 matches "10"
     * at index 9.
     */
    private val hours = (1..12).map { Time(String.format(Locale.US, "%02d", it)) }
    private val minutes = (0..59).map { Time(String.format(Locale.US, "%02d", it)) }

    /**
     * Read only once, so the positions below show the time saved when the presenter was made, not
     * any later save.
     */
    private val savedTime = customReminderDataSource.reminderTime
    private var isReminderEnabled = customReminderDataSource.isReminderEnabled
    private var dayTime = savedTime.dayTime

    override fun initData() {
        view?.setReminderStatus(isReminderEnabled)
        view?.showDaysOfWeek(customReminderDataSource.reminderDays)
        view?.showHours(hours)
        view?.showMinutes(minutes)
        view?.showSelectedDayTime(dayTime)
    }

    override fun updateReminderStatus(isEnabled: Boolean) {
        isReminderEnabled = isEnabled
    }

    override fun updateSelectedDayTime(dayTime: DayTime) {
        this.dayTime = dayTime
    }

    override fun getSelectedHourPosition() {
        // indexOfFirst gives -1 if the stored value is outside the list, such as an hour of 0.
        view?.showSelectedHour(hours.indexOfFirst { it.value == savedTime.hour })
    }

    override fun getSelectedMinutePosition() {
        view?.showSelectedMinute(minutes.indexOfFirst { it.value == savedTime.minute })
    }

    override fun createReminder(days: List<DayOfWeek>, hour: Time, minute: Time) {
        customReminderDataSource.isReminderEnabled = isReminderEnabled
        customReminderDataSource.reminderDays = days
        customReminderDataSource.reminderTime = ReminderTime(hour.value, minute.value, dayTime)
        // This runs only after all three values are stored.
        reminderManager.createReminder()
    }
}
