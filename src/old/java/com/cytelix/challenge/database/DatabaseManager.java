/*
 * Wraps the SQLite exercise table with insert, query, update and bulk-reset helpers, and can seed
 * the table from an XML asset. Every operation gets its database from the shared DatabaseHelper
 * and stores it in one field, which the next call overwrites. Queries read rows with SELECT * and
 * map columns by their position in the create statement. fillDataBase streams the asset with a
 * pull parser, keeps the last text it saw, and inserts one row each time an award_name element
 * closes, using the week, day, rest and interval values read before it.
 */
package com.cytelix.challenge.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytelix.challenge.data.Exercise;
import com.cytelix.challenge.utils.Constants;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.PersistentUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DatabaseManager {

    private String TAG = "DatabaseManager";
    private DatabaseHelper databaseHelper;
    /**
     * Each method overwrites this with the readable or writable database it needs, and nothing
     * here closes it.
     */
    private SQLiteDatabase sqLiteDatabase;

    /**
     * Any IOException or XmlPullParserException from DatabaseHelper is only printed; in that case
     * databaseHelper stays null for this instance.
     */
    public DatabaseManager(Context context) {
        try {
            databaseHelper = new DatabaseHelper(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    // ******************************************* CRUD OPERATIONS FOR EXERCISE *****************************************************************

    // Adding new exercise
    public long addNewExercise(int status, int week, int day, String interval, String doneDate, String award, String achievedAwardName, String appType, double restValue, int isUnlocked) {

        // The caller supplies every column except id, which AUTOINCREMENT assigns.
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // add values of all rows
        values.put(DatabaseUtils.COLUMN_EXERCISE_STATUS, status);
        values.put(DatabaseUtils.COLUMN_EXERCISE_WEEK, week);
        values.put(DatabaseUtils.COLUMN_EXERCISE_DAY, day);
        values.put(DatabaseUtils.COLUMN_EXERCISE_INTERVAL, interval);
        values.put(DatabaseUtils.COLUMN_EXERCISE_DONE_DATE, doneDate);
        values.put(DatabaseUtils.COLUMN_EXERCISE_AWARD, award);
        values.put(DatabaseUtils.COLUMN_EXERCISE_ACHIEVED_AWARD_NAME, achievedAwardName);
        values.put(DatabaseUtils.COLUMN_EXERCISE_APP_TYPE, appType);
        values.put(DatabaseUtils.COLUMN_EXERCISE_REST_VALUE, restValue);
        values.put(DatabaseUtils.COLUMN_EXERCISE_IS_UNLOCKED, isUnlocked);

        // create row and return
        long newRowId = sqLiteDatabase.insert(
                DatabaseUtils.TABLE_EXERCISES,
                DatabaseUtils.COLUMN_EXERCISE_STATUS,
                values);

        Logger.d(TAG, "New exercise added " + newRowId);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        return newRowId;
    }

    /**
     * Returns every row whose app_type equals the given string. The value is bound as a parameter
     * and not spliced into the SQL.
     */
    public ArrayList<Exercise> getAllExercisesByType(String type) {
        ArrayList<Exercise> exercisesList = new ArrayList<>();
        sqLiteDatabase = databaseHelper.getReadableDatabase();

        // Select All from exercises Query
        String QUERY_SELECT = "SELECT * FROM " + DatabaseUtils.TABLE_EXERCISES + " WHERE "
                + DatabaseUtils.COLUMN_EXERCISE_APP_TYPE + " = ?";

        Logger.d(TAG, "Get completed exercises " + QUERY_SELECT);

        // Execute query
        Cursor cursor = sqLiteDatabase.rawQuery(QUERY_SELECT, new String[]{type});
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned, never null.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Exercise exercise = parseCursorToExercise(cursor);

            exercisesList.add(exercise);
            cursor.moveToNext();
        }
        cursor.close();

        return exercisesList;
    }

    /**
     * Same as getAllExercisesByType, but only rows with status 2 are kept.
     */
    public ArrayList<Exercise> getCompletedExercisesByType(String type) {
        ArrayList<Exercise> exercisesList = new ArrayList<>();
        sqLiteDatabase = databaseHelper.getReadableDatabase();

        // Select All from exercises Query
        String QUERY_SELECT = "SELECT * FROM " + DatabaseUtils.TABLE_EXERCISES + " WHERE "
                + DatabaseUtils.COLUMN_EXERCISE_APP_TYPE + " = ?"
                + " AND " + DatabaseUtils.COLUMN_EXERCISE_STATUS + " = " + 2;

        Logger.d(TAG, "Get all exercises " + QUERY_SELECT);

        // Execute query
        Cursor cursor = sqLiteDatabase.rawQuery(QUERY_SELECT, new String[]{type});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Exercise exercise = parseCursorToExercise(cursor);

            exercisesList.add(exercise);
            cursor.moveToNext();
        }
        cursor.close();

        return exercisesList;
    }

    /**
     * The id is an int concatenated into the SQL. If no row matches, the method returns null; if
     * several match, the last one read is returned.
     */
    public Exercise getExerciseById(int id) {
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        Exercise exercise = null;

        // Select One from exercises Query
        String QUERY_SELECT = "SELECT * FROM " + DatabaseUtils.TABLE_EXERCISES + " WHERE "
                + DatabaseUtils.COLUMN_EXERCISE_ID + " = " + id;

        Logger.d(TAG, "Get all exercises " + QUERY_SELECT);

        // Execute query
        Cursor cursor = sqLiteDatabase.rawQuery(QUERY_SELECT, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            exercise = parseCursorToExercise(cursor);
            cursor.moveToNext();
        }
        cursor.close();

        Logger.d(TAG, "By ID: " + QUERY_SELECT);

        return exercise;
    }

    // updating an exercise
    public int updateExercise(Exercise exercise) {
        // Only status, done_date and is_unlocked are written; the other columns keep their stored
        // values.
        sqLiteDatabase = databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseUtils.COLUMN_EXERCISE_STATUS, exercise.getStatus());
        values.put(DatabaseUtils.COLUMN_EXERCISE_DONE_DATE, exercise.getDoneDate());
        values.put(DatabaseUtils.COLUMN_EXERCISE_IS_UNLOCKED, exercise.getIsUnlocked());

        // The row is matched by exercise id, and the number of updated rows is returned, so 0
        // means no row had that id.
        return sqLiteDatabase.update(DatabaseUtils.TABLE_EXERCISES, //table name
                values,
                DatabaseUtils.COLUMN_EXERCISE_ID + " = ?",//where
                new String[]{String.valueOf(exercise.getId())}
        );
    }

    /**
     * Sets is_unlocked to 1 on every type "0" row, one update per row.
     */
    public void unlockAllExercises() {
        ArrayList<Exercise> exercises = getAllExercisesByType("0");
        if (exercises != null) {
            for (Exercise e : exercises) {
                e.setIsUnlocked(1);
                updateExercise(e);
            }
        }
    }

    /**
     * Applies the same reset rule as the settings reset task, changing the passed Exercise objects
     * in place before each update. The list must not be null.
     */
    public void resetAllExercises(ArrayList<Exercise> exerciseArrayList) {
        for (Exercise exercise : exerciseArrayList) {
            if (exercise.getWeek() == 1 && exercise.getDay() == 1) {
                exercise.setStatus(1);
            } else {
                exercise.setStatus(0);
            }
            exercise.setDoneDate("");
            updateExercise(exercise);
        }
    }

    // *****************************************************************************************************************************************

    /**
     * Parse a cursor to a Exercise.
     *
     * @param cursor the cursor. Must not be {@code null}.
     * @return the Exercise
     */
    private Exercise parseCursorToExercise(Cursor cursor) {
        // The indices 0 to 10 follow the column order in QUERY_CREATE_TABLE_EXERCISE, so
        // reordering or inserting a column there shifts every value read here.
        Exercise exercise = new Exercise();
        // Set id
        exercise.setId(cursor.getInt(0));
        exercise.setStatus(cursor.getInt(1));
        exercise.setWeek(cursor.getInt(2));
        exercise.setDay(cursor.getInt(3));
        exercise.setInterval(cursor.getString(4));
        exercise.setDoneDate(cursor.getString(5));
        exercise.setAward(cursor.getString(6));
        exercise.setAchievedAwardName(cursor.getString(7));
        exercise.setAppType(cursor.getString(8));
        exercise.setRestValue(cursor.getInt(9));
        exercise.setIsUnlocked(cursor.getInt(10));

        Logger.d(TAG, "Exercise  " + exercise.toString());

        return exercise;
    }

    /**
     * Builds all rows from the exercise.xml asset, and is meant for an empty table. Parse and read
     * errors inside the loop are printed and not rethrown, so rows inserted before an error
     * remain.
     */
    public void fillDataBase(Context ctx) throws XmlPullParserException, IOException {

        // Opening the asset happens before the try block, so a missing file throws IOException
        // straight to the caller.
        InputStream is = ctx.getApplicationContext().getAssets().open("exercise.xml");


        // These values carry over from one exercise to the next, so an exercise without its own
        // week, day, intervals, award_icon or rest_value element reuses the previous exercise's
        // value.
        String text = "";
        String intervals = "";
        String awardIcon = "";
        String awardName = "";
        int week = 1;
        int day = 1;
        double restValue = -1;
        Logger.d("XML NEEEW",text);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // A null encoding lets the parser detect the encoding from the stream.
            xpp.setInput(is, null);

            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // For TEXT events getName returns null, which is why tagname is only compared
                // inside the tag branches.
                String tagname = xpp.getName();

                switch (eventType) {
                    // Nothing is stored when an element opens; every field is taken from text when
                    // its element closes.
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_EXERCISE)) {
                        }
                        break;

                    // At an end tag, text holds the most recent TEXT event. That is the element's
                    // own content only when the element is a leaf whose text comes right before
                    // its closing tag.
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_EXERCISE)) {

                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_WEEK)) {
                            // Integer.parseInt throws NumberFormatException, which is not caught
                            // here, so the week, day and rest_value elements must contain only
                            // digits.
                            week = Integer.parseInt(text);
                            Logger.d("XML week", text);
                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_DAY)) {
                            day = Integer.parseInt(text);
                            Logger.d("XML day", text);
                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_REST_VALUE)) {
                            restValue = Integer.parseInt(text);
                            Logger.d("XML restValue", text);
                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_INTERVALS)) {
                            intervals = text;
                            Logger.d("XML int", text);

                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_AWARD_ICON)) {
                            awardIcon = text;
                            Logger.d("XML aw1", text);
                        } else if (tagname.equalsIgnoreCase(DatabaseUtils.KEY_AWARD_NAME)) {
                            // Closing award_name is what triggers the insert, so award_name must
                            // be the last child of each exercise, after week, day, intervals,
                            // rest_value and award_icon.
                            awardName = text;
                            // unlock the free weeks and days
                            int is_unlocked;
                            // An upgraded app unlocks every row. Otherwise rows are unlocked
                            // through the last free week up to its free-day limit; for example, if
                            // NR_OF_FREE_WEEKS were 2 and NR_OF_FREE_DAYS were 3, week 1 day 6 and
                            // week 2 day 3 unlock, while week 2 day 4 and week 3 day 1 stay
                            // locked.
                            if (PersistentUtils.getIfAppWasUpgraded(ctx)) {
                                is_unlocked = 1;
                            } else {
                                if (week < Constants.NR_OF_FREE_WEEKS) {
                                    is_unlocked = 1;
                                } else if (week == Constants.NR_OF_FREE_WEEKS){
                                    if (day <= Constants.NR_OF_FREE_DAYS ) {
                                        is_unlocked = 1;
                                    } else {
                                        is_unlocked = 0;
                                    }
                                } else {
                                    is_unlocked = 0;
                                }
                            }
                            Logger.d("UNLOCK", week + " - " + day + " -> " + is_unlocked);

                            Logger.d("XML aw2", text);

                            // Only week 1 day 1 starts with status 1; every other row gets status
                            // 0. Each row gets an empty done date and app type "0".
                            if (week == 1 && day == 1) {
                                addNewExercise(1,
                                        week,
                                        day,
                                        intervals,
                                        "",
                                        awardIcon,
                                        awardName,
                                        "0",
                                        restValue,
                                        is_unlocked);
                            } else {
                                addNewExercise(0,
                                        week,
                                        day,
                                        intervals,
                                        "",
                                        awardIcon,
                                        awardName,
                                        "0",
                                        restValue,
                                        is_unlocked);
                            }

                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between elements also arrives as TEXT, so text is overwritten
                        // often and only matters at a leaf element's closing tag.
                        text = xpp.getText();
                        break;

                    default:
                        break;
                }
                // next() moves to the next event and returns its type, so the loop stops once
                // END_DOCUMENT is reached.
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on every path through the parse loop, and an IOException from
            // close itself reaches the caller.
            is.close();
        }
    }

}
