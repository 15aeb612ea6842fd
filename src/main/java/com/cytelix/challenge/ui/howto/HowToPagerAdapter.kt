/*
 * Turns each how-to item into its page fragment: IMAGE items get an ImagePagerFragment with image
 * and description, and VIDEO items get a VideoPagerFragment with only the description.
 */
package com.cytelix.challenge.ui.howto

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HowToPagerAdapter(
        fragment: Fragment,
        val items: ArrayList<HowToViewModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        val viewModel = items[position]

        return when (viewModel.type) {
            HowToViewType.IMAGE -> ImagePagerFragment(viewModel.imageId, viewModel.description)
            HowToViewType.VIDEO -> VideoPagerFragment(viewModel.description)
        }
    }
}
