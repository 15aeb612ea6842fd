/*
 * Gathers the shared string and integer constants for the exercise store. These are the XML
 * element names read while seeding from the asset file, the database name and version, the table
 * name and the column names. DatabaseQueries and DatabaseManager both use the column names, so
 * renaming one here changes the schema and every query at once.
 */
package com.cytelix.challenge.database;

import android.provider.BaseColumns;

/**
 * Implementing BaseColumns only brings in its _ID and _COUNT names; the table itself uses its own
 * "id" column as the key.
 */
public class DatabaseUtils implements BaseColumns {

    //XML source fields
    public static final String KEY_EXERCISE = "exercise";
    public static final String KEY_REST_VALUE = "rest_value";
    public static final String KEY_INTERVALS = "intervals";
    public static final String KEY_AWARD_ICON = "award_icon";
    public static final String KEY_AWARD_NAME = "award_name";
    /**
     * The text of the week, day and rest_value elements is passed to Integer.parseInt while
     * seeding, so those elements must hold bare integers.
     */
    public static final String KEY_WEEK = "week";
    public static final String KEY_DAY = "day";

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    public static final String DATABASE_NAME = "DB_EXERCISE";

    // Exercise table name
    public static final String TABLE_EXERCISES = "exercise";

    // Exercises Table Columns names
    public static final String COLUMN_EXERCISE_ID = "id";
    /**
     * Seeding writes 1 here for week 1 day 1 and 0 for every other row, and the
     * completed-exercises query selects rows where this is 2.
     */
    public static final String COLUMN_EXERCISE_STATUS = "status";
    public static final String COLUMN_EXERCISE_WEEK = "week";
    public static final String COLUMN_EXERCISE_DAY = "day";
    public static final String COLUMN_EXERCISE_INTERVAL = "interval";
    public static final String COLUMN_EXERCISE_DONE_DATE = "done_date";
    public static final String COLUMN_EXERCISE_AWARD = "award";
    public static final String COLUMN_EXERCISE_ACHIEVED_AWARD_NAME = "achieved_award_name";
    public static final String COLUMN_EXERCISE_APP_TYPE = "app_type";
    public static final String COLUMN_EXERCISE_REST_VALUE = "rest_value";
    public static final String COLUMN_EXERCISE_IS_UNLOCKED = "is_unlocked";
}
