package com.cytelix.challenge.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Version 1 was the old "exercise" table (DatabaseManager); version 2 adds "workout".
 */
@Database(entities = {Workout.class, Exercise.class}, version = 2, exportSchema = false)
public abstract class WorkoutDatabase extends RoomDatabase {
    public abstract WorkoutDao workoutDao();
}
