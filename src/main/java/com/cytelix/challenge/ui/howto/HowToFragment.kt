/*
 * Shows a paged how-to guide with tab indicators and a button that leaves the screen, and the
 * button's text changes with the page. Koin builds the presenter with this fragment as its
 * parameter, and onViewCreated asks it for the pages. showHowToList, from the View contract,
 * installs them in the ViewPager2.
 */
package com.cytelix.challenge.ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.util.ResourceProvider

import kotlinx.android.synthetic.main.fragment_how_to.view.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HowToFragment : BaseBackNavigationFragment<HowToContract.Presenter>(), HowToContract.View {
    override val presenter: HowToContract.Presenter by inject { parametersOf(this) }
    private val resourceProvider: ResourceProvider by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_how_to, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip and Done both navigate up; only the label differs.
        requireView().skipButton.setOnClickListener {
            findNavController().navigateUp()
        }

        presenter.createHowToList()
    }

    override fun showHowToList(items: ArrayList<HowToViewModel>) {
        requireView().howToViewPager.adapter = HowToPagerAdapter(this, items)
        // The empty configuration leaves the tabs without text or icon. attach adds one tab per
        // adapter page, so the adapter has to be set first.
        TabLayoutMediator(requireView().howToTabLayout, requireView().howToViewPager) { _, _ -> }.attach()

        requireView().howToViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // items is the same list the adapter holds, so the page position indexes it
                // directly.
                if (items[position].type == HowToViewType.VIDEO) {
                    requireView().skipButton.text = resourceProvider.getString(R.string.done)
                } else {
                    requireView().skipButton.text = resourceProvider.getString(R.string.skip)
                }
            }
        })
    }
}
