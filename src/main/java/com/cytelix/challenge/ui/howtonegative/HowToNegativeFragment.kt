/*
 * Shows a paged walkthrough in a ViewPager2 with a tab strip and a skip button. The presenter
 * builds the list and passes it back through showHowToList. That method installs the adapter,
 * links the tabs to the pages and updates the button label as pages change. The button always
 * navigates up, whatever its label says.
 */
package com.cytelix.challenge.ui.howtonegative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.ui.howto.HowToPagerAdapter
import com.cytelix.challenge.ui.howto.HowToViewModel
import com.cytelix.challenge.ui.howto.HowToViewType
import com.cytelix.challenge.util.ResourceProvider
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HowToNegativeFragment : BaseBackNavigationFragment<HowToNegativeContract.Presenter>() ,
    HowToNegativeContract.View{

    /**
     * Koin passes this fragment as a parameter, so the presenter gets the View it reports back to.
     */
    override val presenter: HowToNegativeContract.Presenter by inject { parametersOf(this) }
    val resourceProvider : ResourceProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_how_to, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.skipButton).setOnClickListener {
            findNavController().navigateUp()
        }

        // The presenter answers through showHowToList, which uses requireView, so this call has to
        // run after the view exists.
        presenter?.createNegativeHowToList()
    }

    override fun showHowToList(items: ArrayList<HowToViewModel>) {
        requireView().findViewById<ViewPager2>(R.id.howToViewPager).adapter = HowToPagerAdapter(this, items)
        // The mediator reads the adapter's page count when attach runs, so the adapter must be set
        // first. The empty lambda gives one blank tab per page.
        TabLayoutMediator(requireView().findViewById(R.id.howToTabLayout), requireView().findViewById(R.id.howToViewPager)) { tab, position ->

        }.attach()

        requireView().findViewById<ViewPager2>(R.id.howToViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Indexing items by page position assumes the adapter shows exactly these items.
                // If page 2 is a VIDEO item, the button reads done there and skip on every other
                // page.
                if(items[position].type == HowToViewType.VIDEO){
                    requireView().findViewById<Button>(R.id.skipButton).setText(resourceProvider.getString(R.string.done))
                }else{
                    requireView().findViewById<Button>(R.id.skipButton).setText(resourceProvider.getString(R.string.skip))
                }
            }
        })
    }
}
