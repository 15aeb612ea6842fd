package com.cytelix.challenge.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.util.location.checkIfEuUser
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Displays the help pages in a pager.
 */
class HelpFragment : BaseFragment<HelpContract.Presenter>(),
    HelpContract.View {

    //region Override Properties
    override val presenter: HelpContract.Presenter by inject { parametersOf(this) }
    //endregion

    //region Override Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        // Back handling is added only once the EU check answers, so until then the default back
        // behaviour applies. Using this fragment as lifecycle owner removes the callback when the
        // fragment is destroyed.
        super.onCreate(savedInstanceState)

        checkIfEuUser { isEuUser ->
            activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goToBack(isEuUser)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()

        presenter?.createHelperList()
    }
    //endregion

    //region Private Functions
    /**
     * Sets the skip and get started buttons to leave the help screen, depending on whether
     * the user is an EU user.
     */
    private fun setupButtons() {
        // The listeners are attached inside the EU check callback, so both buttons do nothing
        // until it answers.
        checkIfEuUser { isUserFromEu ->
            view!!.findViewById<Button>(R.id.skipButton)?.setOnClickListener {
                goToBack(isUserFromEu)
            }

            view!!.findViewById<ImageView>(R.id.getStartedImageView)?.setOnClickListener {
                goToBack(isUserFromEu)
            }
        }
    }

    /**
     * Leaves the help screen. For an EU user shown the intro, [R.id.action_helpFragment_to_consentManagementFragment]
     * is triggered. Otherwise, the screen is popped.
     */
    private fun goToBack(isEuUser: Boolean) {
        if (isEuUser && arguments?.getBoolean(isIntro) == true) {
            findNavController().navigate(R.id.action_helpFragment_to_consentManagementFragment)
        } else {
            findNavController().navigateUp()
        }
    }
    //endregion

    //region HelpContract.View
    /**
     * Fills the pager with the help pages and updates texts and buttons when a page is selected.
     */
    override fun showHelperList(items: ArrayList<HelpViewModel>) {
        view!!.findViewById<ViewPager>(R.id.helpViewPager).apply {
            adapter = HelpPageAdapter(items)
        }

        view!!.findViewById<TabLayout>(R.id.helpTabLayout).apply {
            // The adapter must already be set, because setupWithViewPager builds the tabs from the
            // pager's adapter.
            setupWithViewPager(view!!.findViewById(R.id.helpViewPager))
        }

        view!!.findViewById<ViewPager>(R.id.helpViewPager).apply {
            // This fires only when the selected page changes. The page shown when the listener is
            // attached does not trigger it.
            addOnPageChangeListener(object : OnHelpPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // position indexes the same list given to the adapter, so it stays within
                    // items.
                    items[position].apply {
                        view!!.findViewById<TextView>(R.id.titleTextView).text = title
                        view!!.findViewById<TextView>(R.id.descriptionTextView).text = description
                        if (isLastItem()) {
                            // The skip button is hidden with INVISIBLE, so it keeps its space. The
                            // get started image uses GONE.
                            view!!.findViewById<Button>(R.id.skipButton).visibility = View.INVISIBLE
                            view!!.findViewById<ImageView>(R.id.getStartedImageView).visibility = View.VISIBLE
                        } else {
                            view!!.findViewById<Button>(R.id.skipButton).visibility = View.VISIBLE
                            view!!.findViewById<ImageView>(R.id.getStartedImageView).visibility = View.GONE
                        }
                    }
                }
            })
        }
    }
    //endregion

    companion object {
        /**
         * Argument key: true when the help pages are shown as the first-opening intro.
         */
        const val isIntro = "isIntro"
    }
}
