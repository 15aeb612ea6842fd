package com.cytelix.challenge.reminder.entities

/**
 * One row of the hour or minute list, as shown ("01", "30").
 */
class Time(val value: String)
