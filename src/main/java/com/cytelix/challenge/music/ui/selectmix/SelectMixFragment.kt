/*
 * Shows the mixes of the genres passed by the genre screen and turns taps into presenter calls by
 * row position. The presenter answers with the whole list, with single-row refreshes, or by moving
 * on to the music player.
 */
package com.cytelix.challenge.music.ui.selectmix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentSelectMixBinding
import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenreFragment
import com.cytelix.challenge.ui.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Zen music mixes of the chosen genres; the chosen mix plays at once in the music player.
 */
class SelectMixFragment : BaseFragment<SelectMixContract.Presenter>(), SelectMixContract.View {

    override val presenter: SelectMixContract.Presenter by inject { parametersOf(this) }

    /**
     * Only positions leave the adapter. They index the same list the presenter handed over in
     * showMixes, so both must keep the same order.
     */
    private val mixAdapter = SelectMixRecyclerViewAdapter(
        onFavoriteClick = { position -> presenter.addToFavorites(position) }
    ) { position -> presenter.selectMix(position) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectMixBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSelectMixBinding.bind(view)
        binding.backImageView.setOnClickListener { findNavController().popBackStack() }
        binding.mixesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mixesRecyclerView.adapter = mixAdapter
        // A missing genres entry gives an empty array; requireArguments throws if there is no
        // arguments bundle at all.
        val genres = requireArguments().getStringArray(SelectMixGenreFragment.SELECTED_GENRES) ?: emptyArray()
        // This runs on each view creation, so coming back to this screen loads the mixes again.
        presenter.getMixes(arrayListOf(*genres))
    }

    override fun showMixes(mixes: ArrayList<SelectMixViewModel>) {
        mixAdapter.items = mixes
        mixAdapter.notifyDataSetChanged()
    }

    override fun notifyMixChanged(position: Int) {
        mixAdapter.notifyItemChanged(position)
    }

    override fun playSelectedMix() {
        // Passes playFirstMix as true; the recent list saved just before this begins with the
        // chosen mix.
        findNavController().navigate(R.id.action_selectMixFragment_to_musicFragment, bundleOf("playFirstMix" to true))
    }
}
