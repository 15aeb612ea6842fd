/*
 * Feeds a ViewPager2 one AppFragment per page, and each fragment gets the whole app list together
 * with its page index.
 */
package com.cytelix.challenge.tips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cytelix.challenge.ui.moreapps.App

/**
 * Pages of three apps each (AppFragment), so 7 apps make 3 pages.
 */
class MoreAppsAdapter(activity: FragmentActivity, private val apps: ArrayList<App>) : FragmentStateAdapter(activity) {

    /**
     * This rounds up. Adding 2 before dividing by 3 gives 0 pages for no apps and 1 page for one
     * to three apps.
     */
    override fun getItemCount(): Int = (apps.size + 2) / 3

    override fun createFragment(position: Int): Fragment = AppFragment(apps, position)
}
