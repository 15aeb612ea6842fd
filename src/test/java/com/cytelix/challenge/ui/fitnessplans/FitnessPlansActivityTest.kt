package com.cytelix.challenge.ui.fitnessplans

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.fitnessplans.pages.ChallengePageView
import com.cytelix.challenge.ui.fitnessplans.pages.SubscriptionIntroPageView
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.ui.subscription.idle
import com.cytelix.challenge.ui.subscription.latestDialogMessage
import com.cytelix.challenge.ui.subscription.startSubscriptionTest
import com.cytelix.challenge.ui.subscription.stopSubscriptionTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FitnessPlansActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startSubscriptionTest()

    @After
    fun tearDown() = stopSubscriptionTest()

    /** Robolectric plays each animation to its end as the main looper idles. */
    private fun open(): FitnessPlansActivity = Robolectric.buildActivity(FitnessPlansActivity::class.java).setup().get()

    private fun <T : View> FitnessPlansActivity.page(): T =
        findViewById<ViewPager2>(R.id.fitnessPlansViewPager).let { pager ->
            @Suppress("UNCHECKED_CAST")
            (findViewById<View>(android.R.id.content).rootView.let { root -> findPage(root, pager.currentItem) } as T)
        }

    private fun findPage(root: View, position: Int): View? = when {
        position == 0 && root is SubscriptionIntroPageView -> root
        position == 1 && root is ChallengePageView -> root
        root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findPage(root.getChildAt(it), position) }.firstOrNull()
        else -> null
    }

    @Test
    fun pagesThroughThePlansAndOffersTheSubscriptions() {
        val activity = open()
        idle(15)
        val intro = activity.page<SubscriptionIntroPageView>()
        assertTrue(intro.isScrollAvailable())
        val introOffer = intro.findViewById<View>(R.id.layoutOneMonthSubscription)
        assertEquals(View.VISIBLE, introOffer.visibility)
        assertEquals("1 month", introOffer.findViewById<TextView>(R.id.tvSubscriptionTitle).text)

        activity.findViewById<ViewPager2>(R.id.fitnessPlansViewPager).currentItem = 1
        idle(5)
        val challenge = activity.page<ChallengePageView>()
        assertTrue(challenge.findViewById<View>(R.id.iv100Pushups).width > 0)
        challenge.findViewById<View>(R.id.btnSeeMore).performClick()
        idle(5)
        assertEquals(View.VISIBLE, challenge.findViewById<View>(R.id.layout12MonthsSubscription).visibility)
        assertTrue(challenge.findViewById<View>(R.id.tvRestorePurchases).isShown)

        challenge.findViewById<View>(R.id.layout12MonthsSubscription).performClick()
        idle()
        assertEquals(context.getString(R.string.text_alert_synchronize_shared_subscriptions_or_save), latestDialogMessage())
    }

    @Test
    fun aSubscriberGetsTheSubscribedTextsAndNoOffers() {
        AppSubscriptionStateProvider.updateState(SubscriptionState(true))
        val activity = open()
        idle(15)
        val intro = activity.page<SubscriptionIntroPageView>()
        assertEquals(context.getString(R.string.page_second_first_text_subscribed), intro.findViewById<TextView>(R.id.firstText).text)
        assertTrue(intro.isScrollAvailable())
        assertEquals(View.GONE, intro.findViewById<View>(R.id.layoutOneMonthSubscription).visibility)
    }
}
