/*
 * Robolectric tests of HomeActivity. They cover the drawer and its items, the social and promo
 * links, the first-opening flow, subscription sharing, leaving a running workout, the how-to pager
 * after recreation, the daily tips screen, the music panel's permission, the forum's camera choice
 * and the banner ad. setUp starts the subscription test environment, marks the app as already
 * opened with tips shown now, and binds the music service, so a test lands on the dashboard unless
 * it changes those settings first. home() builds and idles a fresh activity each time.
 * tapDrawerItem lays out the drawer list itself, finds a row by its title and clicks it.
 */
package com.cytelix.challenge.ui.home

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.achievements.presentation.AchievementsActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.faq.FaqActivity
import com.cytelix.challenge.tips.TipsScreenActivity
import com.cytelix.challenge.music.bindMusicService
import com.cytelix.challenge.ui.click
import com.cytelix.challenge.ui.dialogWith
import com.cytelix.challenge.ui.forgetFileProviderRoots
import com.cytelix.challenge.ui.fitnessplans.FitnessPlansActivity
import com.cytelix.challenge.ui.seedPlan
import com.cytelix.challenge.ui.waitUntil
import com.cytelix.challenge.ui.workout
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType.ACCEPTED
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.ui.subscription.idle
import com.cytelix.challenge.ui.subscription.latestDialogMessage
import com.cytelix.challenge.ui.subscription.signInWithGoogle
import com.cytelix.challenge.ui.subscription.startSubscriptionTest
import com.cytelix.challenge.ui.subscription.stopSubscriptionTest
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystem

/** The home screen: first opening, drawer, its items, social links, promo item, banner ad, leaving a running workout. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The getter asks Koin on each use, so the settings come from whatever Koin context is running
     * at that moment.
     */
    private val userSettings get() = GlobalContext.get().get<UserSettings>()

    @Before
    fun setUp() {
        startSubscriptionTest()
        // With first opening off, home() lands on the dashboard instead of the help and consent
        // screens.
        userSettings.setFirstOpening(false)
        // Tips counted as shown just now keep the once-a-day tips screen from starting in these
        // tests.
        userSettings.setTipsScreenShownDate(ShadowSystem.currentTimeMillis())
        bindMusicService(app)
    }

    @After
    fun tearDown() {
        // The subscription state is shared across tests, so a test that subscribes must not carry
        // it into the next one.
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        stopSubscriptionTest()
    }

    /**
     * Each call builds a new activity, so a test that calls it twice gets two separate screens.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    private fun HomeActivity.destination() = findNavController(R.id.homeFragmentContainer).currentDestination?.id

    private fun HomeActivity.tapDrawerItem(title: Int) {
        val list = findViewById<RecyclerView>(R.id.drawerMenuRecyclerView)
        // The list is measured and laid out by hand at 1000 by 4000 so its rows exist as children
        // before they are searched.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<android.widget.TextView>(R.id.titleTextView)?.text ?: "") == getString(title) }
        row.performClick()
        idle()
    }

    @Test
    fun drawerOpensClosesAndItsItemsReachTheirScreens() {
        val home = home()
        val overlay = home.findViewById<View>(R.id.menuOverlay)

        home.findViewById<View>(R.id.menuImageView).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
        // A tap on the overlay closes the drawer.
        overlay.performClick()
        assertEquals(View.GONE, overlay.visibility)
        home.tapDrawerItem(R.string.settings)
        assertEquals("a closed drawer ignores taps", R.id.dashboardFragment, home.findNavController(R.id.homeFragmentContainer).currentDestination?.id)

        home.findViewById<View>(R.id.menuImageView).performClick()
        home.tapDrawerItem(R.string.settings)
        assertEquals(R.id.settingsFragment, home.findNavController(R.id.homeFragmentContainer).currentDestination?.id)
        home.onBackPressed(); idle()
        assertEquals("back from Settings opens the drawer again", View.VISIBLE, overlay.visibility)

        // With the drawer open again, FAQ and More apps start their own activities instead of
        // moving inside the navigation graph.
        home.tapDrawerItem(R.string.faq)
        assertEquals(FaqActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.tapDrawerItem(R.string.more_apps)
        assertEquals(FitnessPlansActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // The promo item is visible here because no subscription is set, and it starts the
        // subscription screen.
        home.findViewById<View>(R.id.promoItem).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // While no app resolves the link, the tap starts nothing.
        home.findViewById<View>(R.id.twitterLogo).performClick()
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // Once a handler for the URL is registered, the next tap starts a VIEW intent carrying
        // that URL.
        resolves(HomeActivity.CYTELIX_FITNESS_TWITTER_URL)
        home.findViewById<View>(R.id.twitterLogo).performClick()
        assertEquals(HomeActivity.CYTELIX_FITNESS_TWITTER_URL, shadowOf(home).nextStartedActivity.dataString)

        // Facebook: the app's page when the app is there, else the web page
        resolves(HomeActivity.CYTELIX_FITNESS_FACEBOOK_WEB_URL)
        home.findViewById<View>(R.id.facebookLogo).performClick()
        assertEquals(HomeActivity.CYTELIX_FITNESS_FACEBOOK_WEB_URL, shadowOf(home).nextStartedActivity.dataString)
        // Once the app URL also resolves, it is chosen over the web URL.
        resolves(HomeActivity.CYTELIX_FITNESS_FACEBOOK_APP_URL)
        home.findViewById<View>(R.id.facebookLogo).performClick()
        assertEquals(HomeActivity.CYTELIX_FITNESS_FACEBOOK_APP_URL, shadowOf(home).nextStartedActivity.dataString)
    }

    /**
     * Registers an ACTION_VIEW handler for the URI and uses the URI itself as the handler's
     * package and class name.
     */
    private fun resolves(uri: String) = resolves(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)), uri)

    /**
     * Adds a resolve entry to the shadow package manager, so the package manager reports an
     * activity for this intent.
     */
    private fun resolves(intent: Intent, handler: String) = shadowOf(app.packageManager).addResolveInfoForIntent(
        intent, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = handler; name = handler }
        })

    @Test
    fun myAwardsMenuButtonGoesBackToAnOpenDrawerAndAchievementsOpensItsScreen() {
        val home = home()
        home.findViewById<View>(R.id.menuImageView).performClick()
        home.tapDrawerItem(R.string.my_awards)
        assertEquals(R.id.myAwardsFragment, home.destination())
        // Choosing an item closes the drawer.
        assertEquals(View.GONE, home.findViewById<View>(R.id.menuOverlay).visibility)

        home.findViewById<View>(R.id.menuImageView).performClick(); idle()
        assertEquals(R.id.dashboardFragment, home.destination())
        assertEquals("back from My Awards opens the drawer again", View.VISIBLE, home.findViewById<View>(R.id.menuOverlay).visibility)

        // From the reopened drawer, Achievements starts its own activity.
        home.tapDrawerItem(R.string.achievements)
        assertEquals(AchievementsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun firstOpeningOfAnEuUserShowsIntroThenConsentThenOffersSignInAndWarnsOfBlockedNotifications() {
        // First opening with network country "de" and notifications blocked sends the user through
        // help, then consent, then two alerts.
        userSettings.setFirstOpening(true)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("de")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = home()
        assertEquals(R.id.helpFragment, home.destination())

        // Back on the help screen moves on to consent.
        home.onBackPressed(); idle()
        assertEquals(R.id.consentManagementFragment, home.destination())
        // Accepting everything on the consent screen leads to the dashboard.
        home.findViewById<View>(R.id.acceptAllAndContinueTextView).performClick(); idle()
        assertEquals(R.id.dashboardFragment, home.destination())
        idle(1)
        val messages = ShadowAlertDialog.getShownDialogs().map { shadowOf(it as AlertDialog).message.toString() }
        // The two newest dialogs are checked in order: the synchronize-or-save offer first, then
        // the notification warning.
        assertEquals(listOf(app.getString(R.string.text_alert_synchronize_shared_subscriptions_or_save),
            app.getString(R.string.notification_permission_check_alert_text)), messages.takeLast(2))
        // First opening is cleared once the flow is through.
        assertEquals(false, userSettings.isFirstOpening())
    }

    @Test
    fun aLaterOpeningWithConsentPartlyAnsweredOpensTheConsentScreen() {
        // Only one of the consent answers is set, which is enough for a later opening to show the
        // consent screen.
        userSettings.setFlurryAcceptStatus(ACCEPTED.value)
        assertEquals(R.id.consentManagementFragment, home().destination())
    }

    @Test
    fun subscriptionSharingSignsInFromTheDrawerAndThenOffersToSignOut() {
        val home = home()
        home.findViewById<View>(R.id.menuImageView).performClick()
        home.tapDrawerItem(R.string.text_subscription_sharing)
        // The progress bar shows while sign-in is pending.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.progressBar).visibility)
        signInWithGoogle(home)
        assertEquals(app.getString(R.string.google_sign_in_account), FirebaseAuth.getInstance().currentUser?.email)
        // nothing is shared under the account: told so, and the progress ends with the answer
        dialogWith(app.getString(R.string.alert_no_active_subscription)).click(AlertDialog.BUTTON_POSITIVE)
        // The progress bar is gone once the answer has been dismissed.
        assertEquals(View.GONE, home.findViewById<View>(R.id.progressBar).visibility)

        // When signed in, the same item offers to sign out, and its message names the account.
        home.tapDrawerItem(R.string.text_subscription_sharing)
        assertTrue(latestDialogMessage().contains(app.getString(R.string.google_sign_in_account)))
    }

    @Test
    fun leavingARunningWorkoutFromTheDrawerWaitsForTheWorkoutScreensConfirmation() {
        // The plan is needed both for workout(1, 1) and for the workout screen.
        seedPlan()
        val home = home()
        home.findNavController(R.id.homeFragmentContainer).navigate(R.id.action_dashboardFragment_to_workoutFragment,
            Bundle().apply { putInt("id", workout(1, 1).id) })
        // The drawer's items are checked against this flag, which the workout screen sets once it
        // runs.
        waitUntil { WorkoutActiveStateManager.isWorkoutActive() }

        home.findViewById<View>(R.id.menuImageView).performClick()
        home.tapDrawerItem(R.string.settings)
        // While a workout runs, a drawer item asks first through the warning dialog, and the
        // destination stays the same until the answer.
        val warning = dialogWith(app.getString(R.string.warning_end_workout_info_dialog))
        assertEquals(R.id.workoutFragment, home.destination())
        warning.click(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("declined: the workout goes on", R.id.workoutFragment, home.destination())

        // The drawer is still open after the decline, so another item can be tapped straight away.
        home.tapDrawerItem(R.string.my_awards)
        dialogWith(app.getString(R.string.warning_end_workout_info_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        waitUntil { home.destination() == R.id.myAwardsFragment }
        // The workout screen is not kept: My Awards sits directly above the dashboard.
        assertEquals(R.id.dashboardFragment, home.findNavController(R.id.homeFragmentContainer).previousBackStackEntry?.destination?.id)

        // a later workout from the dashboard, ended with its own End button, goes back to the dashboard, not to My Awards
        val controller = home.findNavController(R.id.homeFragmentContainer)
        // Pops back to the dashboard while keeping it, then opens the same workout again.
        controller.popBackStack(R.id.dashboardFragment, false)
        controller.navigate(R.id.action_dashboardFragment_to_workoutFragment, Bundle().apply { putInt("id", workout(1, 1).id) })
        waitUntil { home.destination() == R.id.workoutFragment }
        home.findViewById<View>(R.id.endButton).performClick()
        dialogWith(app.getString(R.string.end_workout_dialog)).click(AlertDialog.BUTTON_POSITIVE)
        waitUntil { home.destination() != R.id.workoutFragment }
        // The workout's own End leads to the dashboard, whatever screen the drawer reached
        // earlier.
        assertEquals(R.id.dashboardFragment, home.destination())
    }

    @Test
    fun howToPagesComeBackAfterARotation() {
        // The controller is kept so the same activity can be recreated later, as on a rotation.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }
        controller.get().findNavController(R.id.homeFragmentContainer).navigate(R.id.howToFragment)
        idle()
        // Page 4, without a smooth scroll.
        controller.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.howToViewPager).setCurrentItem(4, false)
        idle()
        // Reads the description texts of the fragments under the last fragment of the nav host,
        // which are the how-to pages the pager has created.
        fun HomeActivity.shownDescriptions() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
            .childFragmentManager.fragments.map { it.requireView().findViewById<android.widget.TextView>(R.id.descriptionTextView).text.toString() }
        val before = controller.get().shownDescriptions()

        // recreate saves and restores the activity like a rotation, and the restored pages must
        // show the same descriptions in the same order.
        val again = controller.recreate().get().also { idle() }
        assertEquals(before, again.shownDescriptions())
    }

    @Test
    fun tipsOpenOncePerDayFromHome() {
        // the app's own clock is the real one, the framework's (DateUtils) Robolectric's: both set to now
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Tips last shown two days ago, so the tips screen is due.
        userSettings.setTipsScreenShownDate(System.currentTimeMillis() - 2 * 86_400_000L)
        // The first home() starts the tips screen. The second starts nothing, so the date has been
        // recorded as today.
        assertEquals(TipsScreenActivity::class.java.name, shadowOf(home()).nextStartedActivityForResult.intent.component?.className)
        assertEquals(null, shadowOf(home()).nextStartedActivityForResult)
    }

    @Test
    fun theMusicButtonAsksForStorageAccessBeforeShowingThePanel() {
        val home = home()
        val panel = home.findViewById<View>(R.id.musicFragmentContainer)
        // Without the storage permission the panel stays hidden and READ_EXTERNAL_STORAGE is
        // requested as the only permission.
        home.findViewById<View>(R.id.musicImageView).performClick()
        assertEquals(View.GONE, panel.visibility)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions.single())

        // A denial shows the storage alert, and the panel stays closed.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.alert_storage_permission), latestDialogMessage())
        assertEquals(View.GONE, panel.visibility)

        // The permission is granted in the shadow application first, so the activity's own check
        // agrees with the granted result.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(View.VISIBLE, panel.visibility)
        // A second tap closes the panel again.
        home.findViewById<View>(R.id.musicImageView).performClick()
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun theForumsCameraChoiceGetsThePermissionAnswer() {
        // Clears the cached roots so the camera file's Uri uses this test's folders.
        forgetFileProviderRoots()
        // Collects each value the file chooser callback receives; a null entry means no file was
        // returned.
        val answers = mutableListOf<Array<android.net.Uri>?>()
        // An activity takes one permission request at a time, so each answer has its own home screen.
        fun answerTheCameraRequestOfTheForum(result: Int): HomeActivity = home().also { home ->
            home.findNavController(R.id.homeFragmentContainer).navigate(R.id.forumFragment); idle()
            val webView = home.findViewById<android.webkit.WebView>(R.id.forumWebView)
            // Calls the forum WebView's chrome client the way a page's file input would, using
            // imageChooserParams from the test helpers.
            shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { answers.add(it) }, com.cytelix.challenge.settingsarea.imageChooserParams)
            // Item 0 of the choice dialog leads to the camera, which is the permission requested
            // next.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); idle()
            val request = shadowOf(home).lastRequestedPermission
            assertEquals(android.Manifest.permission.CAMERA, request.requestedPermissions.single())
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result)); idle()
        }

        answerTheCameraRequestOfTheForum(PackageManager.PERMISSION_DENIED)
        // A denied camera answers the chooser with null, which ends the file request.
        assertEquals(listOf<Array<android.net.Uri>?>(null), answers)

        // A camera handler is registered so that the granted path can start ACTION_IMAGE_CAPTURE.
        resolves(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), "camera")
        val home = answerTheCameraRequestOfTheForum(PackageManager.PERMISSION_GRANTED)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theBannerAdAndPromoShowOnlyWithoutASubscription() {
        val home = home()
        // The start's subscription sync answers from the billing stand-in's threads: unpaid.
        repeat(100) { if (home.findViewById<View>(R.id.homeAdView).visibility != View.VISIBLE) { Thread.sleep(50); idle() } }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.homeAdView).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.promoItem).visibility)

        // The subscribed state is set before the second home(), so the ad and the promo are hidden
        // from the start.
        AppSubscriptionStateProvider.updateState(SubscriptionState(true))
        val subscriber = home()
        assertEquals(View.GONE, subscriber.findViewById<View>(R.id.homeAdView).visibility)
        assertEquals(View.GONE, subscriber.findViewById<View>(R.id.promoItem).visibility)
    }
}
