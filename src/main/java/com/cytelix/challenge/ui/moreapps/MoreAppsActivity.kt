/*
 * Shows a catalogue of other apps built from a saved plist string. getMoreApps parses the string
 * and MoreAppsManager turns it into a list of App. displayApps gives that same list to a full-page
 * ViewPager2 and to a horizontal thumbnail RecyclerView, and it keeps the two in step both ways.
 * Tapping a thumbnail moves the pager. Changing the page highlights the matching thumbnail and
 * scrolls the list. A separate unlock label opens the subscription screen for a result, and it
 * hides itself when a subscription exists or the purchase comes back OK.
 */
package com.cytelix.challenge.ui.moreapps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseActivity
import com.cytelix.challenge.ui.moreapps.plistparser.Dict
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLHandler
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLParser
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity

class MoreAppsActivity : BaseActivity() {

    /**
     * Request code that onActivityResult checks so it only reacts to the subscription screen.
     */
    private val SUBSCRIPTION_RESULT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_more_apps)
        val moreApps = getMoreApps()
        displayApps(moreApps)
        initializeButtons()
    }

    private fun initializeButtons() {

        findViewById<ImageView>(R.id.closeImageView).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.unlockTextView).setOnClickListener {
            val intent = Intent(this, SubscriptionActivity::class.java)
            startActivityForResult(intent, SUBSCRIPTION_RESULT)
        }

        // When a subscription already exists, the label is hidden straight away; its click
        // listener stays attached but cannot be reached.
        if(AppSubscriptionStateProvider.hasSubscription()){
            findViewById<TextView>(R.id.unlockTextView).visibility = View.GONE
        }
    }

    private fun displayApps(
        apps: ArrayList<App>
    ) {
        val moreAppsViewPagerAdapter = MoreAppsViewPagerAdapter(this, apps)
        val moreAppsRecyclerViewAdapter =
            MoreAppsRecyclerViewAdapter(this, apps) {
                    // Setting currentItem fires onPageSelected below, which also updates the
                    // highlighted thumbnail and scrolls the list.
                    position -> findViewById<ViewPager2>(R.id.appsViewPager).currentItem = position
            }
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        findViewById<ViewPager2>(R.id.appsViewPager).adapter = moreAppsViewPagerAdapter
        findViewById<ViewPager2>(R.id.appsViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the thumbnail list in sync with the selected page
            override fun onPageSelected(position: Int) {
                moreAppsRecyclerViewAdapter.setSelectedItemPosition(position)
                scrollListToCenter(position, linearLayoutManager)
            }
        })
        findViewById<RecyclerView>(R.id.appsRecyclerView).layoutManager = linearLayoutManager

        findViewById<RecyclerView>(R.id.appsRecyclerView).adapter = moreAppsRecyclerViewAdapter
    }

    /**
     * Takes the midpoint of the visible range and aims two items past the selected page, in the
     * direction it lies from that midpoint. With items 3..7 visible the midpoint is 5: selecting 6
     * targets 8, and selecting 2 targets 0.
     */
    fun scrollListToCenter(position: Int, linearLayoutManager: LinearLayoutManager) {
        var listPosition = (linearLayoutManager.findFirstVisibleItemPosition() +
                linearLayoutManager.findLastVisibleItemPosition()) / 2

        if (position >= listPosition) {
            listPosition = position + 2
        } else if (position < listPosition) {
            listPosition = position - 2
        }

        // Selecting page 0 or 1 while the midpoint is ahead gives a negative target, so this
        // clamps it to the first item.
        if (listPosition < 0) {
            findViewById<RecyclerView>(R.id.appsRecyclerView).smoothScrollToPosition(0)
        } else {
            findViewById<RecyclerView>(R.id.appsRecyclerView).smoothScrollToPosition(listPosition)
        }
    }

    /**
     * Returns an empty list when nothing is saved or when parsing throws. The catch covers every
     * Throwable, so the screen opens with empty lists instead of crashing.
     */
    private fun getMoreApps(): java.util.ArrayList<App> {
        var apps = arrayListOf<App>()
        try {
            val parser = PListXMLParser()

            parser.handler = PListXMLHandler()

            val plistString = PersistentUtils.getSavedMoreApps(this)

            // An empty saved string skips parsing, and the empty list stays in place.
            if (plistString != ""){
                parser.parse(plistString)
                val handler = parser.handler
                val plist = handler.plist

                // Casting a root that is not a Dict throws, and the catch below handles it. Both
                // the apps and bundles arrays go to MoreAppsManager.
                val apiApps = (plist.rootElement as Dict).getConfigurationArray("apps")
                val bundleItems = (plist.rootElement as Dict)
                    .getConfigurationArray("bundles")

                apps = MoreAppsManager(this, apiApps, bundleItems).getApps()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return apps
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed purchase leaves the unlock label visible.
        if(requestCode == SUBSCRIPTION_RESULT && resultCode == Activity.RESULT_OK){
            findViewById<TextView>(R.id.unlockTextView).visibility = View.GONE
        }
    }
}
