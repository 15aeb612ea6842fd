/*
 * Robolectric tests of the settings list: where each row leads, the reset-progress confirmation
 * against the repository, and how the switches persist in UserSettings. openSettings returns the
 * host and the list, reusing a settings entry already on the back stack when there is one.
 * Repository calls run on a single-thread executor and are awaited with get(), which keeps them
 * off the main thread, where Room refuses queries by default.
 */
package com.cytelix.challenge.settingsarea

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.dialog.LegalDisclaimerDialog
import com.cytelix.challenge.ui.settings.UserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SettingsScreenTest {


    @After
    fun tearDown() = stopSettingsAreaKoin()

    private fun openSettings(host: ScreenHost = ScreenHost.launch()): Pair<ScreenHost, RecyclerView> {
        // popBackStack returns true only when settings is already on the stack, popping what is
        // above it; otherwise the screen is navigated to, so reopening it in a loop does not grow
        // the stack.
        if (!host.navController.popBackStack(R.id.settingsFragment, false)) host.navController.navigate(R.id.settingsFragment)
        idle()
        return host to host.screen.requireView().findViewById(R.id.settingsRecyclerView)
    }

    private fun RecyclerView.switchAt(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CompoundButton>(R.id.switchButton)

    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun rowsOpenTheirScreensAndDialogs() {
        val (host, rows) = openSettings()
        assertEquals(12, rows.adapter!!.itemCount)

        val screens = mapOf(1 to R.id.reminderFragment, 3 to R.id.helpFragment, 4 to R.id.howToFragment,
            5 to R.id.howToNegativeFragment, 8 to R.id.consentManagementFragment)
        for ((row, destination) in screens) {
            // Each round reopens settings, since the previous tap navigated away.
            openSettings(host).second.tap(row)
            assertEquals(destination, host.navController.currentDestination!!.id)
        }

        val rowsAgain = openSettings(host).second
        // Row 9 opens the disclaimer dialog, row 10 a mail intent and row 7 the store's
        // subscription page.
        rowsAgain.tap(9)
        assertTrue(ShadowDialog.getLatestDialog() is LegalDisclaimerDialog)

        rowsAgain.tap(10)
        val mail = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@workout-company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        rowsAgain.tap(7)
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun resetProgressAsksThenResetsThePlanInRoom() {
        val repository = GlobalContext.get().get<WorkoutRepository>()
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            // Seeds the plan and marks the first workout finished, so there is progress for the
            // reset to clear.
            repository.insertWorkouts(WorkoutUtil(GlobalContext.get().get()).readPlan())
            repository.workoutFinished(repository.getAllWorkouts().first().id)
        }.get()
        val (host, rows) = openSettings()

        rows.tap(11)
        // Declining leaves the first workout with status 2, the value workoutFinished left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(2, io.submit<Int> { repository.getAllWorkouts().first().status }.get())

        rows.tap(11)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming resets the plan and returns to the dashboard, which can take more than one
        // idle, hence idleUntil.
        idleUntil { host.navController.currentDestination!!.id == R.id.dashboardFragment }
        val statuses = io.submit<List<Int>> { repository.getAllWorkouts().map { it.status } }.get()
        // The expected list is 1 followed by zeros for every other workout; with three workouts it
        // is [1, 0, 0].
        assertEquals(listOf(1) + List(statuses.size - 1) { 0 }, statuses)
    }

    @Test
    fun switchesStoreTheirValues() {
        val userSettings = GlobalContext.get().get<UserSettings>()
        val (_, rows) = openSettings()

        // Tapping the switch at row 0 turns sound off, as the assertion below checks.
        rows.switchAt(0).performClick()
        // a switch row bound again to a row with another value, as scrolling does, toggles nothing
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding one holder of view type 3 to row 0 and then to row 2 must not fire the switch
        // listener with the new row's value.
        adapter.createViewHolder(rows, 3).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 2) }
        assertFalse(userSettings.isSoundAllowed)
        // Row 2's switch is the one stored by isTipsStartupScreenAllowed.
        rows.switchAt(2).performClick()

        assertFalse(userSettings.isSoundAllowed)
        assertFalse(userSettings.isTipsStartupScreenAllowed())
        // A new host reads the switches back from storage, proving the values were kept.
        val shownAgain = openSettings().second
        assertFalse(shownAgain.switchAt(0).isChecked)
        assertFalse(shownAgain.switchAt(2).isChecked)
    }
}
