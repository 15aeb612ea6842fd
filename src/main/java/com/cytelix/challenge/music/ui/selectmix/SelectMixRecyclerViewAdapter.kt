/*
 * Binds pre-formatted mix rows and reports taps and heart taps as adapter positions. Items are
 * replaced from outside, and the owner notifies the adapter afterwards.
 */
package com.cytelix.challenge.music.ui.selectmix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.MixesListItemBinding
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * Mixes of the chosen genres: a tap plays the mix, the heart makes it a favourite or not.
 */
class SelectMixRecyclerViewAdapter(
    private val onFavoriteClick: (Int) -> Unit,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SelectMixRecyclerViewAdapter.MixViewHolder>() {

    var items = arrayListOf<SelectMixViewModel>()

    class MixViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.mixes_list_item) {
        val binding = MixesListItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MixViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MixViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleTextView.text = item.title
            // Genres, tempo and votes arrive as ready-made strings; the adapter formats nothing.
            genreTextView.text = item.genres
            bpmTextView.text = item.bpm
            mixRatingBar.rating = item.rating
            numberOfVotesTextView.text = item.votes
            favoritesImageView.isSelected = item.ifFavorite
            // Positions are read when the row is tapped, not when it is bound, so they stay right
            // after rows move.
            favoritesImageView.setOnClickListener { onFavoriteClick(holder.bindingAdapterPosition) }
            // The placeholder drawable shows while the image loads.
            Glide.with(holder.itemView).applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_music_gray))
                .load(item.image).into(albumImageView)
        }
        // Set on every bind, like the heart's listener, so a recycled row never keeps an earlier
        // handler.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
