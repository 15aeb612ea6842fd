/*
 * Room generates the body of each abstract method from its annotation. Reads of the workout table
 * come back sorted by week, then day. Writes set status and done_date by id, by week and day, for
 * earlier positions, or on every row. The old exercise table is read through this same DAO.
 * getFinishedEntries wraps the package-private finished query in an Observable.
 */
package com.cytelix.challenge.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Observable;

@Dao
public abstract class WorkoutDao {

    /**
     * Room's default ABORT strategy makes the insert fail when the list holds an id that is
     * already in the table.
     */
    @Insert
    public abstract void insertAll(List<Workout> workouts);

    @Query("SELECT * FROM workout ORDER BY week, day")
    public abstract List<Workout> getAllEntries();

    @Query("SELECT * FROM exercise ORDER BY week, day")
    public abstract List<Exercise> getAllOldEntries();

    /**
     * Room runs this query again and emits a new list each time the workout table changes while it
     * is observed.
     */
    @Query("SELECT * FROM workout ORDER BY week, day")
    public abstract LiveData<List<Workout>> getAllEntriesLiveData();

    /** Marks the not yet finished workouts of the earlier weeks. */
    @Query("UPDATE workout SET status = :status, done_date = :date WHERE week < :week AND status != 2")
    public abstract void updatePreviousWeeksStatus(int status, String date, int week);

    /** Marks the not yet finished earlier days of the same week. */
    @Query("UPDATE workout SET status = :status, done_date = :date WHERE week = :week AND day < :day AND status != 2")
    public abstract void updateSameWeekPreviousDaysStatus(int status, String date, int week, int day);

    @Query("UPDATE workout SET status = :status WHERE id = :id")
    public abstract void updateStatus(int status, int id);

    @Query("UPDATE workout SET done_date = :date WHERE id = :id")
    public abstract void updateDate(String date, int id);

    @Query("UPDATE workout SET status = :status, done_date = :date WHERE id = :id")
    public abstract void updateStatusAndDate(int status, String date, int id);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM workout WHERE id = :id")
    public abstract Workout getEntryById(int id);

    /** Returns the number of rows changed: 0 when there is no such week and day. */
    @Query("UPDATE workout SET status = :status, done_date = :date WHERE week = :week AND day = :day")
    public abstract int updateStatusByWeekAndDay(int status, String date, int week, int day);

    /**
     * There is no WHERE clause, so every row gets the same status and date.
     */
    @Query("UPDATE workout SET status = :status, done_date = :date")
    public abstract void updateAllStatusAndDoneDate(int status, String date);

    @Query("SELECT * FROM workout WHERE status = 2 ORDER BY week, day")
    abstract List<Workout> getFinishedEntriesList();

    /** room-rxjava2 is not served: the query runs on subscription. */
    public Observable<List<Workout>> getFinishedEntries() {
        // Each subscription runs the query again on the subscribing thread and emits one list.
        return Observable.fromCallable(this::getFinishedEntriesList);
    }
}
