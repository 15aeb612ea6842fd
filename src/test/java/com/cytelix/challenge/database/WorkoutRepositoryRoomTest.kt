/*
 * Runs the Room-backed workout repository under Robolectric and checks four things: seeding of the
 * plan, status changes when a workout is finished, marking earlier workouts when the user skips
 * ahead, and a progress reset. Each test seeds a fresh repository through seeded(). It then makes
 * every repository call and assertion inside io, so database access never happens on the test
 * thread. The assertions treat status 1 as the single current workout, 2 as finished or skipped
 * and 0 as not reached yet.
 */
package com.cytelix.challenge.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.cytelix.challenge.util.WorkoutUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutRepositoryRoomTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, as the app's presenters do them in the background.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * The emptiness check only passes when each test starts with a fresh database; the plan that
     * WorkoutUtil reads is then inserted as the seed.
     */
    private fun seeded(): WorkoutRepository = io {
        WorkoutRepositoryRoom(context).apply {
            assertTrue(workoutsTableIsEmpty())
            insertWorkouts(WorkoutUtil(context).readPlan())
        }
    }

    /**
     * Re-queries the whole table on every call, so each lookup sees the latest statuses; first
     * throws NoSuchElementException when no row has that week and day, and the call must run
     * inside io.
     */
    private fun WorkoutRepository.find(week: Int, day: Int) = getAllWorkouts().first { it.week == week && it.day == day }

    @Test
    fun seedsThePlanWithTheFirstDayCurrent() {
        val repository = seeded()
        val workouts = io { repository.getAllWorkouts() }
        assertEquals(18, workouts.size)
        // The week * 10 + day key turns week 1 day 1 into 11, so this asserts that exactly that
        // workout is current after seeding.
        assertEquals(listOf(11), workouts.filter { it.status == 1 }.map { it.week * 10 + it.day })
        assertEquals("2 3 2 2 3", workouts[0].interval)
        assertEquals(60.0, workouts[0].restValue, 0.0)
        assertFalse(io { repository.workoutsTableIsEmpty() })
    }

    @Test
    fun finishingAWorkoutUnlocksTheNextDayThenTheNextWeek() {
        val repository = seeded()
        io {
            // Finishing week 1 day 2 while day 1 is still current marks day 2 as finished with a
            // done date and makes day 3 current.
            repository.workoutFinished(repository.find(1, 2).id)
            assertEquals(2, repository.find(1, 2).status)
            assertTrue(repository.find(1, 2).doneDate.isNotEmpty())
            assertEquals(1, repository.find(1, 3).status)

            repository.workoutFinished(repository.find(1, 3).id)
            // Day 3 is the last day of week 1 here, so finishing it moves the current status over
            // to week 2 day 1.
            assertEquals(1, repository.find(2, 1).status)
            // The filter keeps only ids equal to week 1 day 3, so this checks that the finished
            // workout appears exactly once in the stream's first emission.
            assertEquals(listOf(repository.find(1, 3).id), repository.getFinishedWorkouts().blockingFirst().map { it.id }.filter { it == repository.find(1, 3).id })
        }
    }

    @Test
    fun skippingMarksOnlyTheUnfinishedEarlierWorkouts() {
        val repository = seeded()
        io {
            repository.workoutFinished(repository.find(1, 1).id)
            val finishedDate = repository.find(1, 1).doneDate
            // Skipping to week 2 day 2 marks every earlier workout as 2, as the assertion below
            // shows; week 2 day 2 itself stays 0.
            repository.updatePreviousWorkoutsStatus(2, 2, 2)
            // Week 1 day 1 was already finished, so its done date must survive the skip unchanged.
            assertEquals(finishedDate, repository.find(1, 1).doneDate)
            assertEquals(listOf(2, 2, 2, 2, 0), listOf(repository.find(1, 2), repository.find(1, 3), repository.find(2, 1), repository.find(1, 1), repository.find(2, 2)).map { it.status })
        }
    }

    @Test
    fun resetProgressLeavesOnlyTheFirstDayCurrent() {
        val repository = seeded()
        io {
            repository.workoutFinished(repository.find(1, 1).id)
            repository.workoutFinished(repository.find(1, 2).id)
            repository.resetProgress()
            val workouts = repository.getAllWorkouts()
            assertEquals(listOf(repository.find(1, 1).id), workouts.filter { it.status == 1 }.map { it.id })
            // After a reset nothing is finished and no unreached workout keeps a done date from
            // before.
            assertTrue(workouts.none { it.status == 2 || (it.status == 0 && it.doneDate.isNotEmpty()) })
        }
    }
}
