/*
 * Implements WorkoutRepository on a Room database built once in the constructor, and hands each
 * query and update to the DAO. Calls that change status stamp rows with
 * DateTimeUtil.currentDate(). workoutFinished and resetProgress chain several DAO updates, writing
 * status 2 to a finished row and status 1 to the row that follows in week and day order. Reads run
 * on the calling thread, except getFinishedWorkouts, which subscribes on the IO scheduler.
 */
package com.cytelix.challenge.database

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.cytelix.challenge.util.DateTimeUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class WorkoutRepositoryRoom(context: Context) : WorkoutRepository {

    private val TAG = WorkoutRepositoryRoom::class.java.canonicalName
    private val db: WorkoutDatabase
    private val dao: WorkoutDao

    /**
     * Moves the schema from version 1 to 2 by creating the workout table if it is absent. Its
     * column names, types and NOT NULL rules must match the Workout entity, or Room's schema check
     * fails after the migration.
     */
    private val migrations = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.i(TAG, "migrate: $database")
            database.execSQL("CREATE TABLE IF NOT EXISTS workout ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, status INTEGER NOT NULL, " +
                    "week INTEGER NOT NULL, day INTEGER NOT NULL, interval TEXT NOT NULL, done_date TEXT NOT NULL, award TEXT NOT NULL, " +
                    "achieved_award_name TEXT NOT NULL, app_type TEXT NOT NULL, rest_value REAL NOT NULL, is_unlocked INTEGER NOT NULL );")
        }
    }

    /**
     * migrations is declared above this block, and Kotlin runs initializers in source order. If it
     * were moved below, addMigrations would receive null.
     */
    init {
        db = Room.databaseBuilder(context, WorkoutDatabase::class.java, DatabaseUtils.DATABASE_NAME)
            .addMigrations(migrations)
            .build()
        dao = db.workoutDao()
    }

    override fun insertWorkouts(workouts: ArrayList<Workout>) {
        dao.insertAll(workouts)
    }

    /**
     * Any exception from the query is treated as an empty table rather than passed to the caller.
     */
    override fun workoutsTableIsEmpty() = try {
        dao.getAllEntries().isEmpty()
    } catch (exception: Exception) {
        true
    }

    override fun getAllOldWorkouts(): List<Exercise> {
        return dao.getAllOldEntries()
    }

    override fun getAllWorkouts(): List<Workout> {
        return dao.getAllEntries()
    }

    override fun getAllWorkoutsLiveData(): LiveData<List<Workout>> {
        return dao.getAllEntriesLiveData()
    }

    /**
     * Two updates share one status: first every earlier week, then the earlier days of the given
     * week. Both also stamp today's date.
     */
    override fun updatePreviousWorkoutsStatus(status: Int, week: Int, day: Int) {
        dao.updatePreviousWeeksStatus(status, DateTimeUtil.currentDate(), week)
        dao.updateSameWeekPreviousDaysStatus(status, DateTimeUtil.currentDate(), week, day)
    }

    override fun updateStatus(status: Int, id: Int) {
        dao.updateStatus(status, id)
    }

    override fun updateDate(id: Int) {
        dao.updateDate(DateTimeUtil.currentDate(), id)
    }

    override fun updateStatusAndDate(id: Int, status: Int) {
        dao.updateStatusAndDate(status, DateTimeUtil.currentDate(), id)
    }

    override fun getWorkout(id: Int): Workout {
        return dao.getEntryById(id)
    }

    /**
     * Example: finishing the row for week 3, day 3 sets it to status 2, then tries week 3, day 4.
     * If no row matches, week 4, day 1 is set to 1. If that is also missing, no row gets status 1.
     */
    override fun workoutFinished(id: Int) {
        // The row is read before any update so that its week and day steer the lookup of the next
        // row.
        val workout = dao.getEntryById(id)

        // update current workout status and date
        dao.updateStatusAndDate(2, DateTimeUtil.currentDate(), id)

        // find the next Workout
        val selectedCount = dao.updateStatusByWeekAndDay(1, DateTimeUtil.currentDate(), workout.week, workout.day + 1)

        // If the next Workout is not found, pick the first workout from the next week
        if (selectedCount == 0)
            dao.updateStatusByWeekAndDay(1, DateTimeUtil.currentDate(), workout.week + 1, 1)
    }

    /**
     * The order matters: the first update clears status to 0 and blanks the done date on every
     * row. Run second, it would also wipe the mark on week 1, day 1.
     */
    override fun resetProgress() {
        dao.updateAllStatusAndDoneDate(0, "")
        dao.updateStatusByWeekAndDay(1, DateTimeUtil.currentDate(), 1, 1)
    }

    /**
     * Any exception while reading old entries counts as no old data.
     */
    override fun existsOldData(): Boolean {
        return try {
            !dao.getAllOldEntries().isEmpty()
        } catch (exception: Exception) {
            false
        }
    }

    override fun getFinishedWorkouts(): Observable<List<Workout>> {
        return dao.getFinishedEntries().subscribeOn(Schedulers.io())
    }

}
