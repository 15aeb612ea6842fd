/*
 * Declares the reminder screen's MVP pair: the presenter pushes the switch, the days, the hour and
 * minute lists and the AM/PM choice to the view, and the view hands back the picked days and times
 * when the reminder is saved.
 */
package com.cytelix.challenge.reminder.presentation

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.Time

class ReminderContract {

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun initData()

        abstract fun updateReminderStatus(isEnabled: Boolean)

        abstract fun updateSelectedDayTime(dayTime: DayTime)

        /** Answers through [View.showSelectedHour]. */
        abstract fun getSelectedHourPosition()

        /** Answers through [View.showSelectedMinute]. */
        abstract fun getSelectedMinutePosition()

        /** Saves the reminder and schedules its alarms. */
        abstract fun createReminder(days: List<DayOfWeek>, hour: Time, minute: Time)
    }

    interface View : BaseView {

        fun setReminderStatus(isAllowed: Boolean)

        fun showDaysOfWeek(days: List<DayOfWeek>)

        fun showHours(hours: List<Time>)

        fun showMinutes(minutes: List<Time>)

        /**
         * The position indexes the list given to showHours; ReminderPresenter sends -1 when the
         * saved hour is not in that list.
         */
        fun showSelectedHour(position: Int)

        fun showSelectedMinute(position: Int)

        fun showSelectedDayTime(dayTime: DayTime)
    }
}
