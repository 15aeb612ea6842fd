package com.cytelix.challenge.settingsarea

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpAndHowToTest {

    @Before
    fun setUp() = startSettingsAreaKoin()

    @After
    fun tearDown() = stopSettingsAreaKoin()

    private fun networkCountry(iso: String) {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setNetworkCountryIso(iso)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun helpPagesThroughItsItems() {
        val host = ScreenHost.launch(R.id.helpFragment)
        val view = host.screen.requireView()
        val pager = view.findViewById<ViewPager>(R.id.helpViewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals("Follow the plan", view.text(R.id.titleTextView))

        pager.currentItem = 2
        idle()
        assertEquals("Earn awards", view.text(R.id.titleTextView))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.skipButton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.getStartedImageView).visibility)

        pager.currentItem = 1
        idle()
        assertEquals("Mark your sets", view.text(R.id.titleTextView))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.skipButton).visibility)
    }

    @Test
    fun introSendsEuUsersToConsentWhilePlainHelpGoesBack() {
        networkCountry("de")
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.action_dashboardFragment_to_helpFragment, Bundle().apply { putBoolean("isIntro", true) })
        idle()
        host.screen.requireView().findViewById<Button>(R.id.skipButton).performClick()
        idle()
        assertEquals(R.id.consentManagementFragment, host.navController.currentDestination!!.id)
        host.navController.navigateUp()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)

        host.navController.navigate(R.id.helpFragment)
        idle()
        host.screen.requireView().findViewById<Button>(R.id.skipButton).performClick()
        idle()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun introForOtherUsersGoesBackToTheDashboard() {
        networkCountry("us")
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.action_dashboardFragment_to_helpFragment, Bundle().apply { putBoolean("isIntro", true) })
        idle()
        host.screen.requireView().findViewById<Button>(R.id.skipButton).performClick()
        idle()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun howToPagesEndWithTheVideosAndSkipGoesBack() {
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.howToFragment)
        idle()
        val view = host.screen.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.howToViewPager)
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals("Put your hands on the floor a little wider than your shoulders.", view.text(R.id.descriptionTextView))

        pager.setCurrentItem(4, false)
        idle()
        assertEquals("Done", view.findViewById<Button>(R.id.skipButton).text.toString())
        pager.setCurrentItem(0, false)
        idle()
        assertEquals("Skip", view.findViewById<Button>(R.id.skipButton).text.toString())

        view.findViewById<Button>(R.id.skipButton).performClick()
        idle()
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun howToNegativePagesThroughItsItems() {
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.howToNegativeFragment)
        idle()
        val view = host.screen.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.howToViewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        idle()
        assertEquals("Drop your knees to the floor and get back to the top.",
            host.screen.childFragmentManager.fragments.first { it.isResumed }.requireView().text(R.id.descriptionTextView))
    }

    @Test
    fun videoPageWithoutInternetHidesTheVideosAndSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.howToFragment)
        idle()
        host.screen.requireView().findViewById<ViewPager2>(R.id.howToViewPager).setCurrentItem(4, false)
        idle()

        val video = host.screen.childFragmentManager.fragments.first { it.isResumed }.requireView()
        assertEquals(View.GONE, video.findViewById<View>(R.id.firstVideoWebView).visibility)
        assertEquals("The videos need an internet connection.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
