/*
 * Room maps each row of the exercise table onto one object of this class, field by field, through
 * the ColumnInfo names in DatabaseUtils. WorkoutDao.getAllOldEntries returns these objects sorted
 * by week and day.
 */
package com.cytelix.challenge.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the version 1 table "exercise" (DatabaseQueries.QUERY_CREATE_TABLE_EXERCISE), read once
 * to carry old progress into "workout". Nullable columns stay boxed so Room's schema check matches.
 */
@Entity(tableName = DatabaseUtils.TABLE_EXERCISES)
public class Exercise {
    /**
     * The id is boxed, so a null id on an inserted object lets SQLite pick the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_ID) public Integer id;
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_STATUS) public Integer status;
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_WEEK) public Integer week;
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_DAY) public Integer day;
    /**
     * The text columns are NOT NULL in Room's schema, so they start as empty strings instead of
     * null.
     */
    @NonNull @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_INTERVAL) public String interval = "";
    @NonNull @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_DONE_DATE) public String doneDate = "";
    @NonNull @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_AWARD) public String award = "";
    @NonNull @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_ACHIEVED_AWARD_NAME) public String achievedAwardName = "";
    @NonNull @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_APP_TYPE) public String appType = "";
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_REST_VALUE) public Integer restValue;
    @ColumnInfo(name = DatabaseUtils.COLUMN_EXERCISE_IS_UNLOCKED) public Integer isUnlocked;
}
