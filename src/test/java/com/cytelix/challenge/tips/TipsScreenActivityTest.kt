/*
 * Robolectric tests of TipsScreenActivity using the more-apps helpers from another test package.
 * setUp calls nameNetworks and installStore on the application, and each test writes a more-apps
 * list with writeMoreAppsPlist before building the activity. Parts of the screen fill in
 * asynchronously, so waitUntil polls for the saved list, the loaded image and the bound titles. A
 * valid address hides the sign-up field and shows a pager of apps, while an invalid one keeps the
 * field and leaves the pager hidden.
 */
package com.cytelix.challenge.tips

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import com.cytelix.challenge.ui.moreapps.PersistentUtils
import com.cytelix.challenge.ui.moreapps.nameNetworks
import com.cytelix.challenge.ui.moreapps.installStore
import com.cytelix.challenge.ui.moreapps.waitUntil
import com.cytelix.challenge.ui.moreapps.writeMoreAppsPlist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TipsScreenActivityTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        nameNetworks(context)
        installStore(context)
    }

    @After
    fun tearDown() {
        // Stops the global Koin context so no container outlives the test.
        stopKoin()
    }

    @Test
    fun showsATipAndAfterSignUpTheFetchedAppsWhoseIconOpensTheStoreThenCloses() {
        // Four apps are written; the pager below holds two pages for them.
        writeMoreAppsPlist(context, "Situps", "Squats", "Pullups", "Lunges")
        val controller = Robolectric.buildActivity(TipsScreenActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the fetched more-apps list has been saved, then until the photo image has a
        // drawable.
        waitUntil { PersistentUtils.getSavedMoreApps(context) != "" }
        waitUntil { activity.findViewById<ImageView>(R.id.facebookPhotoImageView).drawable != null }
        assertTrue(activity.findViewById<TextView>(R.id.descriptionTextView).text.isNotEmpty())

        activity.findViewById<EditText>(R.id.emailEditText).setText("runner@example.com")
        activity.findViewById<View>(R.id.registerTextView).performClick()
        // A valid address hides the sign-up field and shows the apps pager.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emailEditText).visibility)
        val pager = activity.findViewById<ViewPager2>(R.id.moreAppsViewPager)
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(2, pager.adapter!!.itemCount)
        // The first title is bound asynchronously, so the test waits for it before tapping the
        // icon.
        waitUntil { activity.findViewById<TextView>(R.id.firstTitleTextView)?.text == "Situps" }

        // Tapping the first app's icon starts a store listing for that app.
        activity.findViewById<View>(R.id.firstIconImageView).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=example.situps",
            shadowOf(context).nextStartedActivity.dataString)

        // a rotation creates the screen, with its saved app pages, again
        val again = controller.recreate().get()
        // Tip text is shown again after the activity is recreated.
        assertTrue(again.findViewById<TextView>(R.id.descriptionTextView).text.isNotEmpty())
        // The close button finishes the activity.
        again.findViewById<View>(R.id.closeImageView).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun anInvalidAddressKeepsTheSignUpAndShowsNoApps() {
        writeMoreAppsPlist(context, "Situps")
        val activity = Robolectric.buildActivity(TipsScreenActivity::class.java).setup().get()
        // An address without a domain counts as invalid, so sign-up stays visible and no apps are
        // shown.
        activity.findViewById<EditText>(R.id.emailEditText).setText("runner@")
        activity.findViewById<View>(R.id.registerTextView).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emailEditText).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.moreAppsViewPager).visibility)
    }
}
