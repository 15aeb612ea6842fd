/*
 * Inflates a new page for each position the ViewPager asks for and returns the page view itself as
 * the key. isViewFromObject matches that key by identity, and destroyItem removes the same view.
 */
package com.cytelix.challenge.ui.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.cytelix.challenge.R

/**
 * Shows the image of each help page.
 */
class HelpPageAdapter(private val items: ArrayList<HelpViewModel>) : PagerAdapter() {

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.layout_help_view_pager_item, container, false)
        page.findViewById<ImageView>(R.id.imageView).setImageResource(items[position].imageId)
        // PagerAdapter expects instantiateItem to add the page to the container. The inflate call
        // passes false, so the page is added only here.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
