/*
 * Shows the Zen music genres in a two-column grid and, on "See stations", opens the mix screen
 * with the names of the chosen genres. The presenter loads genres into the adapter through
 * showGenres. The adapter keeps the choices in its models, and showMixes reads them back when the
 * user leaves for the mix screen.
 */
package com.cytelix.challenge.music.ui.selectgenre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentGenreSelectBinding
import com.cytelix.challenge.ui.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Zen music genres: the chosen ones lead to their mixes ("See stations").
 */
class SelectMixGenreFragment : BaseFragment<SelectMixGenreContract.Presenter>(), SelectMixGenreContract.View {

    /**
     * parametersOf(this) hands this fragment to the presenter's definition as its view.
     */
    override val presenter: SelectMixGenreContract.Presenter by inject { parametersOf(this) }

    /**
     * The fragment holds the adapter, not the view binding, and this is what lets the check below
     * skip the reload.
     */
    private val genreAdapter = GenreRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGenreSelectBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGenreSelectBinding.bind(view)
        binding.backImageView.setOnClickListener { findNavController().popBackStack() }
        binding.genreRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.genreRecyclerView.adapter = genreAdapter
        binding.seeStationsTextView.setOnClickListener { showMixes() }
        // Coming back from the mixes keeps the genres and the choice.
        if (genreAdapter.items.isEmpty()) presenter.getGenres()
    }

    private fun showMixes() {
        // The names keep the grid's order.
        val genres = genreAdapter.items.filter { it.isSelected }.map { it.name }
        // With no genre chosen, the tap does nothing.
        if (genres.isNotEmpty()) {
            findNavController().navigate(
                R.id.action_selectGenreFragment_to_selectMixFragment,
                bundleOf(SELECTED_GENRES to genres.toTypedArray())
            )
        }
    }

    override fun showGenres(genres: ArrayList<GenreViewModel>) {
        genreAdapter.items = genres
        genreAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Bundle key that SelectMixFragment reads back to get the String array of genre names.
         */
        const val SELECTED_GENRES = "genres"
    }
}
