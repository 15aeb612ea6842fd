/*
 * Robolectric tests of the consent screen reached through ScreenHost. Each test opens the consent
 * destination and works its list rows and buttons. It then checks the answers stored in
 * UserSettings and the collection flags that Firebase and Flurry report. UserSettings is looked up
 * in the global Koin context on each access, and tearDown stops that context after every test.
 * Every click is followed by idle() so that navigation and list binding have run before anything
 * is asserted.
 */
package com.cytelix.challenge.settingsarea

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType.ACCEPTED
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType.DECLINED
import com.cytelix.challenge.ui.settings.UserSettings
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.cytelix.challenge.faq.FaqActivity
import com.cytelix.challenge.tips.TipsScreenActivity
import com.cytelix.challenge.ui.moreapps.nameNetworks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ConsentManagementTest {


    @After
    fun tearDown() = stopSettingsAreaKoin()

    /**
     * The getter looks the object up on every access, so it always reads the Koin context that is
     * current at that moment.
     */
    private val userSettings get() = GlobalContext.get().get<UserSettings>()

    /**
     * Each call launches a new ScreenHost at the dashboard and then navigates, so a second call
     * gives a second activity, which the tests use to reopen the screen.
     */
    private fun openConsent(): ScreenHost {
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.consentManagementFragment)
        idle()
        return host
    }

    private fun ScreenHost.row(position: Int): View =
        screen.requireView().findViewById<RecyclerView>(R.id.consentRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun ScreenHost.click(id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun choicesAreStoredAndAppliedToTheServices() {
        val host = openConsent()
        // Six rows in the list, while Continue stores five answers below.
        assertEquals(6, host.screen.requireView().findViewById<RecyclerView>(R.id.consentRecyclerView).adapter!!.itemCount)

        // Row 4 is the one whose answer lands in getFlurryAcceptStatus, as the assertions below
        // show.
        val flurry = 4
        // Tapping the title is what reveals the row's answer check boxes, as the next assertion
        // checks.
        host.row(flurry).findViewById<TextView>(R.id.titleTextView).performClick()
        idle()
        assertEquals(View.VISIBLE, host.row(flurry).findViewById<View>(R.id.okCheckBox).visibility)
        host.row(flurry).findViewById<CheckBox>(R.id.okCheckBox).performClick()
        idle()
        assertEquals(ACCEPTED.value, userSettings.getFlurryAcceptStatus())
        assertTrue(FlurryAgent.isInitialized())

        host.click(R.id.continueTextView)
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
        // Only Flurry was answered, so Continue leaves DECLINED for the others, in the order
        // Crashlytics, Analytics, Performance, Flurry, Appirater.
        assertEquals(listOf(DECLINED.value, DECLINED.value, DECLINED.value, ACCEPTED.value, DECLINED.value),
            with(userSettings) { listOf(getCrashlyticsAcceptStatus(), getAnalyticsAcceptStatus(), getPerformanceAcceptStatus(),
                getFlurryAcceptStatus(), getAppiraterAcceptStatus()) })
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        assertFalse(FirebaseAnalytics.getInstance(host).isAnalyticsCollectionEnabled)
        assertFalse(FirebasePerformance.getInstance().isPerformanceCollectionEnabled)

        // A second consent screen with Accept all turns each Firebase collection flag on and also
        // accepts Appirater.
        openConsent().click(R.id.acceptAllAndContinueTextView)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        assertTrue(FirebaseAnalytics.getInstance(host).isAnalyticsCollectionEnabled)
        assertTrue(FirebasePerformance.getInstance().isPerformanceCollectionEnabled)
        assertEquals(ACCEPTED.value, userSettings.getAppiraterAcceptStatus())
    }

    @Test
    fun declinedFlurryEndsItsSessionAndKeepsItOff() {
        val host = openConsent()
        host.click(R.id.acceptAllAndContinueTextView)
        // Starting a session works here because Flurry was accepted just before.
        FlurryEventManager.startSession(host)
        assertTrue(FlurryAgent.isSessionActive())

        val again = openConsent()
        again.row(4).findViewById<TextView>(R.id.titleTextView).performClick()
        idle()
        // Declining while a session is running must end it at once, not only block later sessions.
        again.row(4).findViewById<CheckBox>(R.id.noCheckBox).performClick()
        idle()
        assertEquals(DECLINED.value, userSettings.getFlurryAcceptStatus())
        assertFalse(FlurryAgent.isSessionActive())

        // While the stored answer is DECLINED, a new start request leaves the session off.
        FlurryEventManager.startSession(again)
        assertFalse(FlurryAgent.isSessionActive())
    }

    @Test
    fun aScreenLeavingTheForegroundEndsTheFlurrySession() {
        // Called with the application before those screens are built, as TipsScreenActivityTest
        // also does in its setUp.
        nameNetworks(RuntimeEnvironment.getApplication())
        openConsent().click(R.id.acceptAllAndContinueTextView)
        // Each screen starts a session once consent is given, and pausing and stopping it must end
        // the session; the class simple name labels a failing assertion.
        for (screen in listOf(FaqActivity::class.java, TipsScreenActivity::class.java)) {
            val controller = Robolectric.buildActivity(screen).setup()
            assertTrue(FlurryAgent.isSessionActive())
            controller.pause().stop()
            assertFalse(screen.simpleName, FlurryAgent.isSessionActive())
        }
    }

    @Test
    fun consentCountsAsModifiedOnlyWhileSomeItemsAreAnswered() {
        // isConsentModified answers through a callback; collecting into a list and calling
        // single() also checks that the callback ran exactly once before returning, since single
        // throws on zero or several answers.
        fun modified() = mutableListOf<Boolean>().also { answer -> userSettings.isConsentModified { answer.add(it) } }.single()
        assertFalse(modified())
        userSettings.setFlurryAcceptStatus(ACCEPTED.value)
        assertTrue(modified())
        // Continue stores an answer for every item, after which the state no longer counts as
        // modified.
        openConsent().click(R.id.continueTextView)
        assertFalse(modified())
    }
}
