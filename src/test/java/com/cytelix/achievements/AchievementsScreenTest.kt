/*
 * Drives the achievements screen end to end under Robolectric with the running Koin graph, the
 * local workout database and the Firebase auth and Firestore APIs. Before each test, setUp seeds
 * the plan, finishes its first two days, marks the network validated and configures the
 * achievements library for the PUSHUPS source, with a client whose subscription check and promo
 * launcher use this class's fields. Each test reaches the screen through open or signIn, presses
 * views and dialog buttons, then polls with waitUntil while checking the user's total_history
 * documents and the lists on screen. tearDown logs out and stops Koin, so the next test starts
 * signed out.
 */
package com.cytelix.achievements

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AchievementsConfig
import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.api.VisualSettings
import com.cytelix.achievements.data.FirestoreWorkout
import com.cytelix.achievements.data.challenge.ChallengeFirestoreWorkoutParser
import com.cytelix.achievements.data.runs.RunFirestoreWorkoutParser
import com.cytelix.achievements.domain.UseCaseFactory
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.presentation.AchievementsActivity
import com.cytelix.achievements.presentation.current.WorkoutDataFormatter
import com.cytelix.challenge.achievements.ChallengeAchievementClient
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.koin.WorkoutRepositorySingle
import com.cytelix.challenge.ui.click
import com.cytelix.challenge.ui.dialogWith
import com.cytelix.challenge.ui.launchHost
import com.cytelix.challenge.ui.openWorkout
import com.cytelix.challenge.util.WorkoutUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: WorkoutRepository
    /**
     * The client's subscription check reads this field on every call, so a test can change it
     * between two clicks.
     */
    private var subscribed = true
    /**
     * Records, in order, each request code the client is asked to open the promo with.
     */
    private val promoRequests = mutableListOf<Int>()
    /**
     * A fixed time in epoch milliseconds, far earlier than tomorrow; the history test expects the
     * row stamped with it last.
     */
    private val twoThousandTwenty = 1_580_000_000_000L
    /**
     * One day (86,400,000 ms) after the test starts, so a row stamped with it comes first in
     * newest-first history.
     */
    private val tomorrow = System.currentTimeMillis() + 86_400_000L

    @Before
    fun setUp() {
        // The test gets the repository from the running Koin graph, so the test and the screens
        // share one database.
        repository = GlobalContext.get().get()
        // The client built here answers the subscription check from subscribed and records the
        // promo request code instead of opening a screen. AppSource.PUSHUPS is the source the
        // uploaded documents are later checked against.
        Achievements.configure(app,
            AchievementsConfig(AppSource.PUSHUPS, VisualSettings(VisualSettings.ProgressViewSettings(VisualSettings.ProgressViewType.WORKOUTS,
                app.getString(R.string.achievements_progress_title))), "web-client-id"),
            ChallengeAchievementClient(GlobalContext.get().get(), { subscribed }) { _, requestCode -> promoRequests += requestCode })
        // The screen keeps its current page in a static field, so it is reset to the first tab
        // before each test.
        AchievementsActivity.currentPage = 0
        network(validated = true)
        io {
            repository.insertWorkouts(WorkoutUtil(app).readPlan())
            // Finishing days 1 and 2 of week 1 leaves two finished workouts, which is why each
            // fresh sign-in expects two documents and two rows.
            repository.getAllWorkouts().filter { it.week == 1 && it.day <= 2 }.forEach { repository.workoutFinished(it.id) }
        }
    }

    @After
    fun tearDown() {
        Achievements.googleLogout()
        // Stopping Koin lets the next test's application start it again.
        stopKoin()
    }

    @Test
    fun signingInShowsThisAppsWorkoutsAndEveryAppsHistoryNewestFirst() {
        val activity = signIn("ann@example.com")
        val uid = FirebaseAuth.getInstance().uid!!
        // The list fills asynchronously, so the test polls until both finished workouts are shown.
        waitUntil { activity.list(R.id.rvAchievements)?.adapter?.itemCount == 2 }
        assertEquals(2, documents(uid).count { it.get("source") == "PUSHUPS" })
        waitUntil { activity.findViewById<TextView>(R.id.numberOfWorkoutsCompleted).text == "2" }
        assertEquals("${app.getString(R.string.achievements_progress_title)} 18", activity.findViewById<TextView>(R.id.descriptionTextView).text)

        // Writes documents for other apps straight into Firestore: a C25K run at the fixed past
        // time and a SQUATS workout dated tomorrow.
        add(uid, RunFirestoreWorkoutParser.parse(RunWorkout(7, AppSource.C25K, twoThousandTwenty, twoThousandTwenty, 3.1, 250.0)))
        add(uid, ChallengeFirestoreWorkoutParser.parse(ChallengeWorkout(3, AppSource.SQUATS, tomorrow, tomorrow, 1, 3)))
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The second tab lists every app's history: the two pushups rows plus the two added rows
        // make four, newest first, with tomorrow's squats at the top and the past C25K run at the
        // bottom.
        waitUntil { activity.list(R.id.rvTotalHistory)?.adapter?.itemCount == 4 }
        assertEquals("4", activity.findViewById<TextView>(R.id.totalWorkoutsCounter).text)
        assertEquals(listOf("SQUATS", "PUSHUPS", "PUSHUPS", "C25K"), activity.rowIcons(R.id.rvTotalHistory))
    }

    @Test
    fun aDayFinishedAfterSigningInReachesTheChallengeTabWithoutSync() {
        signIn("eve@example.com")
        val uid = FirebaseAuth.getInstance().uid!!
        // Waits until both setUp workouts are uploaded and the updater's stored time reads -2
        // rather than its unset default of -1.
        waitUntil { updaterValue() == -2L && documents(uid).size == 2 }

        // Finishes week 1 day 3 through the workout screens and confirms the done dialog, all
        // outside the achievements screen.
        val workoutScreen = launchHost()
        workoutScreen.openWorkout(1, 3)
        workoutScreen.findViewById<View>(R.id.doneButton).performClick()
        dialogWith(app.getString(R.string.done_workout_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        // A third document appears without sync being pressed, so finishing a day while signed in
        // uploads it.
        waitUntil { documents(uid).size == 3 }
        val activity = open()
        // The reopened screen has already started the sign-in request for a result, with no dialog
        // click before it.
        finishGoogleSignIn(activity)
        waitUntil { activity.list(R.id.rvAchievements)?.adapter?.itemCount == 3 }
    }

    @Test
    fun syncDeletesThisAppsDocumentsAndUploadsTheLocalWorkoutsAgain() {
        val activity = signIn("bob@example.com")
        val uid = FirebaseAuth.getInstance().uid!!
        waitUntil { documents(uid).size == 2 }
        // Adds a PUSHUPS document whose id 99 matches no local workout, and a C25K document from
        // another app.
        add(uid, ChallengeFirestoreWorkoutParser.parse(ChallengeWorkout(99, AppSource.PUSHUPS, tomorrow, tomorrow, 6, 3)))
        add(uid, RunFirestoreWorkoutParser.parse(RunWorkout(7, AppSource.C25K, twoThousandTwenty, twoThousandTwenty, 3.1, 250.0)))

        activity.findViewById<View>(R.id.ivSync).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Waits for the dialog title that reports the sync as done.
        waitUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == app.getString(R.string.achievements_sync_title_done) }

        val local = io { repository.getFinishedWorkouts().blockingFirst().map { it.id.toLong() } }
        // After the sync, the PUSHUPS ids equal the local finished ids, so id 99 is gone and no id
        // appears twice.
        assertEquals(local.sorted(), documents(uid).filter { it.get("source") == "PUSHUPS" }.map { it.get("id") as Long }.sorted())
        // Another app's document is kept through the sync.
        assertEquals(1, documents(uid).count { it.get("source") == "C25K" })
        // The sync button is enabled again once the sync has ended.
        assertTrue(activity.findViewById<View>(R.id.ivSync).isEnabled)
    }

    @Test
    fun deleteRemovesOneDocumentForSubscribersAndOpensThePromoForOthers() {
        val activity = signIn("cat@example.com")
        val uid = FirebaseAuth.getInstance().uid!!
        waitUntil { documents(uid).size == 2 }
        val squats = ChallengeWorkout(3, AppSource.SQUATS, tomorrow, tomorrow, 1, 3)
        add(uid, ChallengeFirestoreWorkoutParser.parse(squats))
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { activity.list(R.id.rvTotalHistory)?.adapter?.itemCount == 3 }

        subscribed = false
        // Without a subscription, pressing delete records exactly one promo request, with the
        // screen's subscription request code.
        activity.deleteButtonOfRow(R.id.rvTotalHistory, 0).performClick()
        assertEquals(listOf(AchievementsActivity.SUBSCRIPTION_REQUEST_CODE), promoRequests)

        subscribed = true
        // With a subscription, the same press asks for confirmation, and confirming it removes the
        // squats document, so the count drops from 3 to 2.
        activity.deleteButtonOfRow(R.id.rvTotalHistory, 0).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { documents(uid).size == 2 }
        assertTrue(documents(uid).none { it.get("source") == "SQUATS" })
        // The history counter follows the deletion.
        waitUntil { activity.findViewById<TextView>(R.id.totalWorkoutsCounter).text == "2" }

        // Removing it once more finds no document and answers false.
        val again = UseCaseFactory.challengeAchievementRemover.removeAchievement(squats).test()
        waitUntil { again.values() == listOf(false) }
    }

    @Test
    fun logoutReturnsToSignedOutAndSigningInAgainUploadsNothingTwice() {
        val activity = signIn("dan@example.com")
        val uid = FirebaseAuth.getInstance().uid!!
        waitUntil { documents(uid).size == 2 }

        // Tapping the signed-in label asks to log out; confirming brings back the login view and
        // hides the signed-in group and the list.
        activity.findViewById<View>(R.id.tvLoggedIn).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { activity.findViewById<View>(R.id.tvLogin).visibility == View.VISIBLE }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.groupLoggedIn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvAchievements).visibility)

        activity.findViewById<View>(R.id.tvLogin).performClick()
        finishGoogleSignIn(activity)
        // After signing in again, the test waits for the updater to settle and then still finds
        // exactly two documents, so the workouts already uploaded are not written a second time.
        waitUntil { updaterValue() == -2L }
        assertEquals(2, documents(uid).size)
    }

    @Test
    fun offlineOrCancelledLoginLeavesTheScreenSignedOut() {
        // With no validated network, opening the screen shows the no-internet dialog instead of
        // the login request, and the screen stays signed out.
        network(validated = false)
        val offline = open()
        assertEquals(app.getString(R.string.achievements_no_internet_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        waitUntil { offline.findViewById<View>(R.id.tvLogin).visibility == View.VISIBLE }

        network(validated = true)
        val cancelled = open()
        // Cancelling the login dialog leaves no Firebase user.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { cancelled.findViewById<View>(R.id.tvLogin).visibility == View.VISIBLE }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** From a host screen, as the drawer does, to the request-login dialog. */
    private fun open(): AchievementsActivity {
        // A bare Activity acts as the host. Robolectric records the intent the library starts
        // instead of opening it, so the intent is read from the host's shadow and the screen is
        // built from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Achievements.startAchievementsScreen(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup().get()
    }

    private fun signIn(email: String): AchievementsActivity {
        // commit, unlike apply, finishes writing before it returns, so the email is stored before
        // the screen opens.
        app.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit().putString("account", email).commit()
        val activity = open()
        // Confirms the login request dialog.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        finishGoogleSignIn(activity)
        return activity
    }

    private fun finishGoogleSignIn(activity: AchievementsActivity) {
        // Takes the sign-in intent the screen started for a result, runs SignInStandInActivity
        // with it, and hands that activity's result code and data back to the screen.
        val request = shadowOf(activity).nextStartedActivityForResult
        val chooser = shadowOf(Robolectric.buildActivity(SignInStandInActivity::class.java, request.intent).setup().get())
        shadowOf(activity).receiveResult(request.intent, chooser.resultCode, chooser.resultIntent)
        waitUntil { activity.findViewById<View>(R.id.groupLoggedIn).visibility == View.VISIBLE }
    }

    private fun network(validated: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only the validated capability is added; without it, the active network reports no
        // capabilities.
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun clickDialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        // Idling the main looper runs the work the click posted before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.list(id: Int): RecyclerView? = findViewById(id)

    private fun Activity.deleteButtonOfRow(listId: Int, position: Int): View {
        // A row's view holder exists only after layout, so the method waits for it.
        waitUntil { list(listId)?.findViewHolderForAdapterPosition(position) != null }
        return list(listId)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ivDelete)
    }

    /** The rows' app icons, named by the source each icon stands for. */
    private fun Activity.rowIcons(listId: Int): List<String> {
        // Maps the drawable resource each source's icon was created from back to that source, so a
        // row's icon can be named; getValue throws if a row shows an icon that belongs to no
        // source.
        val icons = AppSource.values().associateBy { shadowOf(app.getDrawable(WorkoutDataFormatter.getAppSourceIcon(it))).createdFromResId }
        val list = list(listId)!!
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds a new view holder for each position, so rows not laid out on screen are read too.
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }
            icons.getValue(shadowOf(row.itemView.findViewById<ImageView>(R.id.ivAppIcon).drawable).createdFromResId).name
        }
    }

    private fun store(uid: String) = FirebaseFirestore.getInstance().collection("users").document(uid).collection("total_history")

    /**
     * Reads the whole collection on each call, so polling sees new writes.
     */
    private fun documents(uid: String): List<DocumentSnapshot> = store(uid).get().getResult(Exception::class.java)!!.documents

    private fun add(uid: String, workout: FirestoreWorkout) {
        // The batch is not awaited; callers poll for its effect.
        FirebaseFirestore.getInstance().runBatch { it.set(store(uid).document(), workout) }
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    private fun updaterValue() = app.getSharedPreferences("achievements_updater", 0).getLong("last_time_updated", -1L)

    // Room refuses queries on the main thread.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the main looper (and its clock) while the background work of the screens goes on. */
    private fun waitUntil(condition: () -> Boolean) {
        // Gives up after 20 seconds. Each round advances the main looper's clock by 100 ms, then
        // sleeps 10 ms of real time so background threads can progress; when time runs out, the
        // test fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Condition not met")
    }
}
