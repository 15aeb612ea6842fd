/*
 * Holds the SQL that creates and drops the exercise table. The names are built from the
 * DatabaseUtils constants. Columns are declared in the order id, status, week, day, interval,
 * done_date, award, achieved_award_name, app_type, rest_value, is_unlocked, and the cursor parsing
 * reads them by that position.
 */
package com.cytelix.challenge.database;

public class DatabaseQueries {

    // Exercise table create statement
    public static final String QUERY_CREATE_TABLE_EXERCISE = "CREATE TABLE IF NOT EXISTS "
            + DatabaseUtils.TABLE_EXERCISES + " ( " + DatabaseUtils.COLUMN_EXERCISE_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DatabaseUtils.COLUMN_EXERCISE_STATUS
            + " INTEGER, " + DatabaseUtils.COLUMN_EXERCISE_WEEK
            + " INTEGER, " + DatabaseUtils.COLUMN_EXERCISE_DAY
            + " INTEGER, " + DatabaseUtils.COLUMN_EXERCISE_INTERVAL
            + " TEXT NOT NULL, " + DatabaseUtils.COLUMN_EXERCISE_DONE_DATE
            + " TEXT NOT NULL, " + DatabaseUtils.COLUMN_EXERCISE_AWARD
            + " TEXT NOT NULL, " + DatabaseUtils.COLUMN_EXERCISE_ACHIEVED_AWARD_NAME
            + " TEXT NOT NULL, " + DatabaseUtils.COLUMN_EXERCISE_APP_TYPE
            + " TEXT NOT NULL, " + DatabaseUtils.COLUMN_EXERCISE_REST_VALUE
            + " INTEGER, " + DatabaseUtils.COLUMN_EXERCISE_IS_UNLOCKED
            + " INTEGER " + ");";

    /**
     * IF EXISTS lets this run when the table has not been created yet, without raising an SQL
     * error.
     */
    public static final String QUERY_DROP_TABLE_EXERCISE = "DROP TABLE IF EXISTS " + DatabaseUtils.TABLE_EXERCISES;
}
