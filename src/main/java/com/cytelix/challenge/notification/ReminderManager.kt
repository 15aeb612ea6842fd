/*
 * Schedules weekly reminder alarms from the settings held in CustomReminderDataSource.
 * createReminder cancels the alarms for all seven days, then, if reminders are enabled, works out
 * the next trigger time for each active day and sets one RTC_WAKEUP alarm for each. Each alarm's
 * PendingIntent targets ReminderNotificationReceiver and uses the Calendar day of week as its
 * request code, which is how cancelReminders finds those alarms again.
 */
package com.cytelix.challenge.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cytelix.challenge.reminder.data.CustomReminderDataSource
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import java.util.ArrayList
import java.util.Calendar
import org.koin.core.component.KoinComponent

/**
 * Handles creating the users reminder alarm
 */
class ReminderManager(val context: Context) : KoinComponent {

    private val customReminderDataSource = CustomReminderDataSource()

    /**
     * Sets the users reminder alarm with the reminder time and days
     */
    fun createReminder() {
        // Earlier alarms are cancelled first, so a reminder switched off, or moved to other days or
        // another time, leaves none behind.
        cancelReminders()
        if (customReminderDataSource.isReminderEnabled) {
            sendReminder(getReminderAlertTimes(customReminderDataSource.reminderTime, customReminderDataSource.reminderDays))
        }
    }

    private fun cancelReminders() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Calendar.SUNDAY..Calendar.SATURDAY is 1..7, the same request codes that sendReminder
        // uses, so every alarm it may have set is matched.
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            alarmManager.cancel(createPendingIntent(day))
        }
    }

    private fun createPendingIntent(requestCode: Int): PendingIntent {

        val alertIntent = Intent(context, ReminderNotificationReceiver::class.java)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, requestCode, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, requestCode, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun sendReminder(reminderAlertTimes: List<Calendar>) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        for (reminderAlertTime in reminderAlertTimes) {
            // The index-set syntax calls AlarmManager.set, which sets a single alarm rather than a
            // repeating one; setting it again for the same day replaces the earlier alarm, because
            // the PendingIntent matches.
            alarmManager[AlarmManager.RTC_WAKEUP, reminderAlertTime.timeInMillis] = createPendingIntent(reminderAlertTime[Calendar.DAY_OF_WEEK])
        }
    }

    private fun getReminderAlertTimes(time: ReminderTime, days: List<DayOfWeek>): List<Calendar> {

        val list: MutableList<Calendar> = ArrayList()

        for (dayOfWeek in days) {
            if (dayOfWeek.active) {

                val alertTime = Calendar.getInstance()
                alertTime.timeInMillis = System.currentTimeMillis()

                var hour = time.hour.toInt()
                val minute = time.minute.toInt()

                // Calendar.HOUR runs from 0 to 11, so a 12 from the 12-hour reminder becomes 0.
                // With PM that gives noon, and with AM it gives midnight.
                if (hour == 12) hour = 0

                alertTime[Calendar.HOUR] = hour
                alertTime[Calendar.MINUTE] = minute
                alertTime[Calendar.SECOND] = 0

                if (time.dayTime == DayTime.AM) {
                    alertTime[Calendar.AM_PM] = Calendar.AM
                } else {
                    alertTime[Calendar.AM_PM] = Calendar.PM
                }

                alertTime[Calendar.DAY_OF_WEEK] = dayOfWeek.title.value

                // Setting DAY_OF_WEEK moves the date within the current week, so a day already
                // gone lands in the past. For example, a Monday 7:00 AM reminder set on a Thursday
                // is moved 7 days forward to the next Monday.
                if (alertTime.timeInMillis < System.currentTimeMillis()) {
                    alertTime.add(Calendar.DAY_OF_YEAR, 7)
                }

                list.add(alertTime)
            }
        }

        return list
    }

    companion object {
        const val NOTIFICATION_ID = 1
        const val NUMBER_OF_DAYS = 2
    }

}
