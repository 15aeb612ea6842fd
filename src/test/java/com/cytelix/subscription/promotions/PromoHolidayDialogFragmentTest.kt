package com.cytelix.subscription.promotions

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.idle
import com.cytelix.challenge.ui.subscription.startSubscriptionTest
import com.cytelix.challenge.ui.subscription.stopSubscriptionTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoHolidayDialogFragmentTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startSubscriptionTest()

    @After
    fun tearDown() = stopSubscriptionTest()

    /** Stores a config whose promo runs from [start] to [end] days from today. */
    private fun promoConfig(start: Long, end: Long) {
        val today = LocalDate.now()
        val config = """{"promoHoliday": {"start": "${today.plusDays(start)}", "end": "${today.plusDays(end)}"},
            "apps": {"pushups": {"promoBanner": "promo_holiday_banner", "items": []}}}"""
        context.getSharedPreferences("subs_config", Context.MODE_PRIVATE).edit().putString("config", config).commit()
    }

    @Test
    fun theBannerShowsWhenItsConfigSaysAndClaimOpensTheSubscriptionScreen() {
        promoConfig(-1, 1)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val updater = BannerPromoHolidayUpdater(activity)
        assertFalse(updater.alreadyDisplayed())

        // As HomeActivity.showPromoHolidayBanner does.
        updater.isBannerPromoHolidayRequired { required ->
            assertTrue(required)
            PromoHolidayDialogFragment.getInstance("pushups", DefaultSubsConfigParser).apply {
                setClaimListener { activity.startActivity(Intent(activity, SubscriptionActivity::class.java)) }
            }.show(activity.supportFragmentManager, "")
        }
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as PromoHolidayDialogFragment
        assertNotNull(dialog.requireView().findViewById<ImageView>(R.id.ivPromoHolidayBanner).drawable)
        assertTrue(BannerPromoHolidayUpdater(activity).alreadyDisplayed())

        dialog.requireView().findViewById<View>(R.id.viewClaim).performClick()
        idle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun noBannerOutsideThePromoDates() {
        promoConfig(-10, -1)
        var required: Boolean? = null
        BannerPromoHolidayUpdater(context).isBannerPromoHolidayRequired { required = it }
        assertEquals(false, required)
    }
}
