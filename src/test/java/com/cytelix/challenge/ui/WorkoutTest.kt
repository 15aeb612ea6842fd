/*
 * Robolectric tests of the workout screen, opened from the dashboard by openWorkout. The first
 * test walks the list from the warm-up through a set into a rest. It reads done states from the
 * adapter's models and lets the main looper's clock run past the rest so the rest ends by itself.
 * The second checks that declining End keeps the screen, and that confirming Done opens the finish
 * screen above the dashboard and stores the statuses. The third makes WorkoutActiveStateManager's
 * close request as the drawer would, and records the actions its LiveData emits.
 */
package com.cytelix.challenge.ui

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.workout.ExerciseRecyclerViewAdapter
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J5: warm-up, sets and rests; marking done advances; End asks; Done finishes; the drawer's close handshake. */
@RunWith(RobolectricTestRunner::class)
class WorkoutTest {

    /**
     * A new recorder comes with each test instance, so played holds only this test's sounds.
     */
    private val soundPlayer = RecordingSoundPlayer()

    @Before
    fun setUp() {
        startWorkoutPathKoin(soundPlayer)
        seedPlan()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * True only when the row at that position is bound and the given layout in it is visible. A
     * row that is scrolled out of view gives false.
     */
    private fun HomeGraphHostActivity.shows(position: Int, layoutId: Int) =
        row(R.id.workoutRecyclerView, position)?.findViewById<View>(layoutId)?.visibility == View.VISIBLE

    /**
     * Reads the status from the adapter's view models, which exist for every position whether or
     * not its row is laid out.
     */
    private fun HomeGraphHostActivity.status(position: Int) =
        (findViewById<RecyclerView>(R.id.workoutRecyclerView).adapter as ExerciseRecyclerViewAdapter).exerciseViewModels[position].status

    @Test
    fun showsWarmUpSetsAndRestsAndMarkingDoneAdvances() {
        val host = launchHost()
        host.openWorkout(1, 1)
        assertEquals("Week 1 | Day 1", host.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The total is Week 1 Day 1's sets 2 3 2 2 3 added up.
        assertEquals("of 12", host.findViewById<TextView>(R.id.totalExercisesTextView).text.toString())
        // warm-up, then the 5 sets of "2 3 2 2 3" with a rest between each two
        assertEquals(10, host.findViewById<RecyclerView>(R.id.workoutRecyclerView).adapter!!.itemCount)
        // At first the warm-up is the current row and the first set waits as incomplete.
        assertTrue(host.shows(0, R.id.layoutExerciseCurrentWarmUp))
        assertTrue(host.shows(1, R.id.layoutExerciseIncompleteSet))

        host.row(R.id.workoutRecyclerView, 0)!!.findViewById<View>(R.id.layoutExerciseCurrentWarmUp).performClick()
        // the list scrolls to the current row, so the done row is checked in the adapter
        waitUntil { host.shows(1, R.id.layoutExerciseCurrentSet) && host.status(0) == 2 }
        // The first set of "2 3 2 2 3" shows its count of 2.
        assertEquals("2", host.row(R.id.workoutRecyclerView, 1)!!.findViewById<TextView>(R.id.currentSetValueTextView).text.toString())

        // Marking the set done moves the current row on to the rest that follows it.
        host.row(R.id.workoutRecyclerView, 1)!!.findViewById<View>(R.id.currentSetDoneTextView).performClick()
        waitUntil { host.shows(2, R.id.layoutExerciseCurrentRest) && host.status(1) == 2 }
        assertEquals("2", host.findViewById<TextView>(R.id.completedExercisesTextView).text.toString())

        // the 60 s rest counts down and ends by itself with a beep
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitUntil { host.shows(3, R.id.layoutExerciseCurrentSet) }
        // Up to here only the rest's ending beep has been asked for; the warm-up and the set play
        // nothing.
        assertEquals(listOf(R.raw.beep), soundPlayer.played)
    }

    @Test
    fun endAsksToConfirmAndDoneOpensTheFinishScreen() {
        val host = launchHost()
        host.openWorkout(1, 1)
        host.findViewById<View>(R.id.endButton).performClick()
        // Declining the End prompt leaves the workout running on the same screen.
        dialogWith(host.getString(R.string.end_workout_dialog)).click(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(R.id.workoutFragment, host.destination())

        host.findViewById<View>(R.id.doneButton).performClick()
        dialogWith(host.getString(R.string.done_workout_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        waitUntil { host.destination() == R.id.finishFragment }
        // The workout screen is not kept between them: the entry below the finish screen is the
        // dashboard.
        assertEquals(R.id.dashboardFragment, host.navController.previousBackStackEntry!!.destination.id)
        // Finishing day 1 stores 2 for it and 1 for day 2.
        assertEquals(listOf(2, 1), listOf(workout(1, 1).status, workout(1, 2).status))
    }

    @Test
    fun aCloseRequestFromTheDrawerAsksThenConfirms() {
        val host = launchHost()
        host.openWorkout(1, 1)
        // Opening the workout sets the manager's shared active flag, which is what a close request
        // is checked against.
        assertTrue(WorkoutActiveStateManager.isWorkoutActive())
        val actions = mutableListOf<Int?>()
        // With the host as owner, every action emitted while the activity is alive is recorded.
        WorkoutActiveStateManager.getWorkoutActiveActionLiveData().observe(host) { actions += it }

        // The request is made the way the drawer makes it, and the workout screen answers with its
        // warning dialog.
        WorkoutActiveStateManager.requestCloseWorkout()
        dialogWith(host.getString(R.string.warning_end_workout_info_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        waitUntil { host.destination() == R.id.dashboardFragment && !WorkoutActiveStateManager.isWorkoutActive() }
        // Confirming brings the dashboard back, clears the active flag, and emits
        // CONFIRM_CLOSE_WORKOUT.
        assertTrue(actions.contains(WorkoutActiveStateManager.CONFIRM_CLOSE_WORKOUT))
    }
}
