/*
 * Drives the more-apps screen under Robolectric. A generated plist of three apps is fetched, the
 * activity is built, and both its list and its pager must show all three. Tapping a list row moves
 * the pager to that app, and tapping the page's image starts a view intent for that app's store
 * link. setUp names the networks and installs an https handler before each test, and tearDown
 * stops Koin.
 */
package com.cytelix.challenge.ui.moreapps

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import org.junit.After
import org.junit.Assert.assertEquals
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
class MoreAppsActivityTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        nameNetworks(context)
        installStore(context)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listsTheFetchedAppsAndOpensTheChosenAppsStoreLink() {
        writeMoreAppsPlist(context, "Situps", "Squats", "Pullups")
        // The fetch runs before the activity is built, and it saves what it fetched as the saved
        // more-apps copy.
        UtilsMoreApps.requestMoreAppsPlist(context)
        val activity = Robolectric.buildActivity(MoreAppsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.appsRecyclerView)
        val pager = activity.findViewById<ViewPager2>(R.id.appsViewPager)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(3, pager.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        // ViewPager2's first child is its inner RecyclerView. Page 1 is bound only after the main
        // looper runs, so the loop idles it until that view holder exists.
        waitUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.imageView).performClick()
        // Row 1 is Squats, so the started intent carries the link that the generated plist builds
        // from the lowercased name.
        assertEquals("https://play.google.com/store/apps/details?id=example.squats",
            shadowOf(context).nextStartedActivity.dataString)
    }
}
