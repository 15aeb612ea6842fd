package com.cytelix.challenge.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 so callers can build rows without one, and with autoGenerate Room assigns
 * the next key on insert.
 */
@Entity(tableName = "workout")
data class Workout(
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "week") val week: Int,
    @ColumnInfo(name = "day") val day: Int,
    @ColumnInfo(name = "interval") val interval: String,
    @ColumnInfo(name = "done_date") val doneDate: String,
    @ColumnInfo(name = "award") val award: String,
    @ColumnInfo(name = "achieved_award_name") val achievedAwardName: String,
    @ColumnInfo(name = "app_type") val appType: String,
    @ColumnInfo(name = "rest_value") val restValue: Double,
    @ColumnInfo(name = "is_unlocked") val isUnlocked: Int,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Int = 0
)
