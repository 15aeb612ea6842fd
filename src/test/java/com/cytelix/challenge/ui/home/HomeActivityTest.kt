package com.cytelix.challenge.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.faq.FaqActivity
import com.cytelix.challenge.music.bindMusicService
import com.cytelix.challenge.ui.fitnessplans.FitnessPlansActivity
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem

/** The home screen after the first opening: drawer, its items, social links, promo item and banner ad. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        GlobalContext.get().get<UserSettings>().setFirstOpening(false)
        GlobalContext.get().get<UserSettings>().setTipsScreenShownDate(ShadowSystem.currentTimeMillis())
        bindMusicService(app)
    }

    @After
    fun tearDown() {
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        stopKoin()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun HomeActivity.tapDrawerItem(title: Int) {
        val list = findViewById<RecyclerView>(R.id.drawerMenuRecyclerView)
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
        overlay.performClick()
        assertEquals(View.GONE, overlay.visibility)
        home.tapDrawerItem(R.string.settings)
        assertEquals("a closed drawer ignores taps", R.id.dashboardFragment, home.findNavController(R.id.homeFragmentContainer).currentDestination?.id)

        home.findViewById<View>(R.id.menuImageView).performClick()
        home.tapDrawerItem(R.string.settings)
        assertEquals(R.id.settingsFragment, home.findNavController(R.id.homeFragmentContainer).currentDestination?.id)
        home.onBackPressed(); idle()
        assertEquals("back from Settings opens the drawer again", View.VISIBLE, overlay.visibility)

        home.tapDrawerItem(R.string.faq)
        assertEquals(FaqActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.tapDrawerItem(R.string.more_apps)
        assertEquals(FitnessPlansActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        home.findViewById<View>(R.id.promoItem).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        home.findViewById<View>(R.id.twitterLogo).performClick()
        assertEquals(null, shadowOf(home).nextStartedActivity)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(HomeActivity.CYTELIX_FITNESS_TWITTER_URL)), android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "twitter"; name = "Twitter" }
            })
        home.findViewById<View>(R.id.twitterLogo).performClick()
        assertEquals(HomeActivity.CYTELIX_FITNESS_TWITTER_URL, shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theBannerAdAndPromoShowOnlyWithoutASubscription() {
        val home = home()
        // The start's subscription sync answers from the billing stand-in's threads: unpaid.
        repeat(100) { if (home.findViewById<View>(R.id.homeAdView).visibility != View.VISIBLE) { Thread.sleep(50); idle() } }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.homeAdView).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.promoItem).visibility)

        AppSubscriptionStateProvider.updateState(SubscriptionState(true))
        val subscriber = home()
        assertEquals(View.GONE, subscriber.findViewById<View>(R.id.homeAdView).visibility)
        assertEquals(View.GONE, subscriber.findViewById<View>(R.id.promoItem).visibility)
    }
}
