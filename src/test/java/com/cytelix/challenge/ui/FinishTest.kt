/*
 * Robolectric tests of the finish screen, reached by confirming Done on a workout. finishWorkout
 * walks that path and returns only when the award name has been filled in. The shared recording
 * sound player is given to Koin in setUp, so the sounds asked for can be checked. The tests cover
 * the award texts and sound, Done returning to a dashboard with the next day unlocked, and Restart
 * reopening the same workout above the dashboard. They also cover the rating prompt once two
 * workouts are finished, and a share that copies a text and sends the award image.
 */
package com.cytelix.challenge.ui

import android.app.AlertDialog
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cytelix.challenge.R
import com.google.firebase.analytics.FirebaseAnalytics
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

/** J6: the finish screen after Done; Done goes back (through the rating prompt when due), Restart, share. */
@RunWith(RobolectricTestRunner::class)
class FinishTest {

    /**
     * JUnit makes a new instance for each test, so played starts empty every time.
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
     * Opens the given day from the dashboard, taps Done and confirms the prompt.
     */
    private fun finishWorkout(week: Int, day: Int): HomeGraphHostActivity {
        val host = launchHost()
        host.openWorkout(week, day)
        host.findViewById<View>(R.id.doneButton).performClick()
        dialogWith(host.getString(R.string.done_workout_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        // The destination changes before the award text is bound, so the loop waits for both.
        waitUntil { host.destination() == R.id.finishFragment && host.findViewById<TextView>(R.id.awardNameTextView)?.text?.isNotEmpty() == true }
        return host
    }

    private fun HomeGraphHostActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheAwardAndDoneReturnsWithTheNextDayUnlocked() {
        val host = finishWorkout(1, 1)
        assertEquals("Week 1 | Day 1", host.text(R.id.headerTitleTextView))
        // Week 1 Day 1 earns "Rookie"; its sets 2 3 2 2 3 make the 12 push-ups in the message.
        assertEquals("\"Rookie\"", host.text(R.id.awardNameTextView))
        assertEquals("You did 12 push-ups!", host.text(R.id.messageTextView))
        // great_job is the only sound asked for on the way from the workout to this screen.
        assertEquals(listOf(R.raw.great_job), soundPlayer.played)

        host.findViewById<View>(R.id.doneButton).performClick()
        waitUntil { host.destination() == R.id.dashboardFragment && host.row(R.id.dashboardRecyclerView, 1) != null }
        // Once day 1 is finished, row 1 (day 2) becomes the current row: its date text says today
        // and its lock overlay is hidden.
        assertEquals("To perform today", host.row(R.id.dashboardRecyclerView, 1)!!.findViewById<TextView>(R.id.doneDateTextView).text.toString())
        assertEquals(View.GONE, host.row(R.id.dashboardRecyclerView, 1)!!.findViewById<View>(R.id.incompleteView).visibility)
        // Day 1's 12 push-ups now count as performed.
        assertEquals("12", host.text(R.id.pushupsPerformedValueTextView))
    }

    @Test
    fun restartOpensTheSameWorkoutAgain() {
        val host = finishWorkout(1, 1)
        host.findViewById<View>(R.id.restartButton).performClick()
        waitUntil { host.destination() == R.id.workoutFragment }
        assertEquals(workout(1, 1).id, host.navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        // The finish screen is not left between them: the entry below the new workout screen is
        // the dashboard.
        assertEquals(R.id.dashboardFragment, host.navController.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun theRatingPromptComesOnceTwoWorkoutsAreFinished() {
        // the analytics switch outlives a test, as on a device: a consent test may have turned it off
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).setAnalyticsCollectionEnabled(true)
        // Day 1 is marked finished straight in the repository, so finishing day 2 through the
        // screens makes two finished workouts.
        io { repository.workoutFinished(workout(1, 1).id) }
        val host = finishWorkout(1, 2)
        host.findViewById<View>(R.id.doneButton).performClick()
        // The negative answer to the prompt's question is what the last analytics event records as
        // "dislike".
        dialogWith("Do you enjoy ${host.getString(R.string.app_name)}?").click(AlertDialog.BUTTON_NEGATIVE)
        waitUntil { host.destination() == R.id.dashboardFragment }
        val event = FirebaseAnalytics.getInstance(host).loggedEvents.last()
        assertEquals("category_rate_dialog" to "dislike", event.first to event.second?.getString("action"))
    }

    @Test
    fun sharingCopiesTheTextAndSendsTheAwardImage() {
        val host = finishWorkout(1, 1)
        // Registering the package with the shadow package manager makes that app present, so the
        // share is sent to it.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        host.findViewById<View>(R.id.facebookShareImageView).performClick()
        // The share shows a notice that the text was copied, and the test confirms it before
        // reading the started intent.
        dialogWith(host.getString(R.string.alert_message_copied_to_clipboard)).click(AlertDialog.BUTTON_POSITIVE)

        // The award image is attached as an EXTRA_STREAM Uri whose authority is the app's file
        // provider.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_SEND, "com.facebook.katana", "com.cytelix.challenge.pushups.provider"),
            listOf(intent.action, intent.`package`, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority))
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text ends with a space after the hashtag, and the assertion matches it
        // exactly.
        assertEquals("I did 12 push-ups in the Push-up Challenge, Week 1 Day 1 #pushupchallenge ",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
