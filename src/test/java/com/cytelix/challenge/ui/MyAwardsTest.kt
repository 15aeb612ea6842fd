/*
 * Robolectric test of the My Awards screen after day 1 has been marked finished in the repository.
 * The test navigates straight to the screen. It then checks the header count, the performed total,
 * and the messages of one earned and one pending award. Finally it shares the earned award and
 * checks that the text lands on the clipboard and a send intent with the award image goes to the
 * installed app's package.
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J7: earned and pending awards with the push-ups performed; sharing an earned one. */
@RunWith(RobolectricTestRunner::class)
class MyAwardsTest {

    @Before
    fun setUp() {
        startWorkoutPathKoin()
        seedPlan()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsEarnedAndPendingAwardsAndSharesOne() {
        // One finished workout before launch makes the first award earned and the second pending.
        io { repository.workoutFinished(workout(1, 1).id) }
        val host = launchHost()
        host.navController.navigate(R.id.myAwardsFragment)
        waitUntil { host.row(R.id.myAwardsRecyclerView, 1) != null }
        // Only day 1 is finished, so exactly one award counts as earned.
        assertEquals("Awards earned: 1 of 18", host.findViewById<TextView>(R.id.headerTitleTextView).text.toString())
        // 12 is day 1's push-ups (2 3 2 2 3), the only ones performed.
        assertEquals("12", host.findViewById<TextView>(R.id.totalPerformedCounterTextView).text.toString())
        val earned = host.row(R.id.myAwardsRecyclerView, 0)!!
        val pending = host.row(R.id.myAwardsRecyclerView, 1)!!
        assertEquals("Award earned: \"Rookie\"", earned.findViewById<TextView>(R.id.messageTextView).text.toString())
        assertEquals("Finish this workout to earn \"Starter\"", pending.findViewById<TextView>(R.id.messageTextView).text.toString())
        // A pending award has no share icon.
        assertEquals(View.GONE, pending.findViewById<View>(R.id.twitterShareImageView).visibility)

        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        // The app's package is installed just before this tap, so the share goes to that app.
        earned.findViewById<View>(R.id.twitterShareImageView).performClick()
        val clip = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is waited for first, since the share's work may not have come back when the tap
        // returns.
        waitUntil { clip.primaryClip != null }
        dialogWith(host.getString(R.string.alert_message_copied_to_clipboard)).click(AlertDialog.BUTTON_POSITIVE)
        // The award image travels as an EXTRA_STREAM Uri of the app's file provider.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_SEND, "com.twitter.android", "com.cytelix.challenge.pushups.provider"),
            listOf(intent.action, intent.`package`, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority))
        assertEquals("I did 12 push-ups in the Push-up Challenge, Week 1 Day 1 #pushupchallenge ",
            clip.primaryClip!!.getItemAt(0).text.toString())
    }
}
