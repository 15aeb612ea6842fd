package com.cytelix.challenge.reminder.entities

/**
 * The reminder's time on a 12-hour clock: [hour] "01".."12", [minute] "00".."59".
 */
class ReminderTime(val hour: String, val minute: String, val dayTime: DayTime)
