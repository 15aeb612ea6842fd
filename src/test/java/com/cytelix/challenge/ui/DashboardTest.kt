/*
 * Robolectric tests of the dashboard, hosted in HomeGraphHostActivity. Before each test the
 * workout-path Koin modules are loaded and the plan is inserted, and Koin is stopped after it. The
 * first test checks the header counters, the texts and bar colours of the current row and the next
 * row, and that a tap on the current row opens the workout screen with that workout's id. The
 * second taps a row two days ahead and confirms the skip prompt. It then checks the workout opened
 * and the statuses stored for the days around it.
 */
package com.cytelix.challenge.ui

import android.app.AlertDialog
import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.cytelix.challenge.R
import com.cytelix.challenge.util.WorkoutUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** J4: the plan list with its counters; a tap opens a workout, a tap ahead asks to skip. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Before
    fun setUp() {
        startWorkoutPathKoin()
        // Every test here needs the plan's rows in the database before the screen loads them.
        seedPlan()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsThePlanWithCountersAndOpensTheCurrentWorkout() {
        val host = launchHost()
        // A bound row 1 means the presenter's background load has come back and at least two rows
        // are laid out, so the counters are filled.
        waitUntil { host.row(R.id.dashboardRecyclerView, 1) != null }
        val plan = WorkoutUtil(RuntimeEnvironment.getApplication()).readPlan()
        // The expected total is recomputed from the same plan: the push-ups of every workout's
        // interval string, summed.
        assertEquals(plan.sumOf { WorkoutUtil(host).countPushups(it.interval) }.toString(),
            host.findViewById<TextView>(R.id.totalPushupsPerformedValueTextView).text.toString())
        // Nothing is finished yet, so the performed counter reads 0.
        assertEquals("0", host.findViewById<TextView>(R.id.pushupsPerformedValueTextView).text.toString())

        val current = host.row(R.id.dashboardRecyclerView, 0)!!
        // Week 1 Day 1's intervals 2 3 2 2 3 add up to 12, the number the bar shows.
        assertEquals("12", current.findViewById<TextView>(R.id.percentageTextView).text.toString())
        assertEquals("Week 1 | Day 1", current.findViewById<TextView>(R.id.percentageNameTextView).text.toString())
        assertEquals("To perform today", current.findViewById<TextView>(R.id.doneDateTextView).text.toString())
        assertEquals("Intervals: 2 3 2 2 3", current.findViewById<TextView>(R.id.intervalsTextView).text.toString())
        // The current row hides the incomplete overlay, and the row after it shows it.
        assertEquals(View.GONE, current.findViewById<View>(R.id.incompleteView).visibility)
        assertEquals(View.VISIBLE, host.row(R.id.dashboardRecyclerView, 1)!!.findViewById<View>(R.id.incompleteView).visibility)
        // each row's bar keeps its own colour: current, then locked
        fun View.barColor() = (findViewById<TextView>(R.id.percentageTextView).background as GradientDrawable).color!!.defaultColor
        assertEquals(listOf(host.getColor(R.color.percentage_current), host.getColor(R.color.percentage_locked)),
            listOf(current.barColor(), host.row(R.id.dashboardRecyclerView, 1)!!.barColor()))

        current.findViewById<View>(R.id.percentageCustomView).performClick()
        waitUntil { host.destination() == R.id.workoutFragment }
        // The workout's id is looked up in the database, because the workout screen gets that id
        // as its "id" argument.
        assertEquals(workout(1, 1).id, host.navController.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun skippingAheadAsksAndMarksTheEarlierWorkouts() {
        val host = launchHost()
        waitUntil { host.row(R.id.dashboardRecyclerView, 2) != null }
        // Row 2 is week 1 day 3, two days ahead. A tap on its overlay brings up the skip prompt
        // instead of opening the workout.
        host.row(R.id.dashboardRecyclerView, 2)!!.findViewById<View>(R.id.incompleteView).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(host.getString(R.string.skip_workout_dialog), shadowOf(dialog).message.toString())

        // The statuses are read only after the workout screen is reached, because confirming both
        // navigates and stores them.
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        waitUntil { host.destination() == R.id.workoutFragment }
        assertEquals(workout(1, 3).id, host.navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        // The two days passed over get 2, the opened day gets 1, and week 2 day 1 stays 0.
        assertEquals(listOf(2, 2, 1, 0), listOf(workout(1, 1), workout(1, 2), workout(1, 3), workout(2, 1)).map { it.status })
    }
}
