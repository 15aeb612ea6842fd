/*
 * Which half of the day the reminder's 12-hour time falls in.
 */
package com.cytelix.challenge.reminder.entities

enum class DayTime {
    AM, PM
}
