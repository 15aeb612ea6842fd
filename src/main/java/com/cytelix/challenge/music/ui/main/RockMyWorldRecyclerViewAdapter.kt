/*
 * Binds Zen music mixes to rows and forwards taps to the two callbacks the owner passes in. The
 * adapter never reloads by itself: the owner replaces or edits items and then notifies it.
 */
package com.cytelix.challenge.music.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.LayoutRockMyWorldListItemBinding
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * Zen music mixes: tapping a row plays it, the heart adds it to (or removes it from) the
 * favourites, and the playing mix is marked.
 */
class RockMyWorldRecyclerViewAdapter(
    var items: ArrayList<MixViewModel> = ArrayList(),
    private val onFavoriteClick: (Mix) -> Unit,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RockMyWorldRecyclerViewAdapter.MixViewHolder>() {

    class MixViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.layout_rock_my_world_list_item) {
        private val binding = LayoutRockMyWorldListItemBinding.bind(itemView)

        fun bind(item: MixViewModel, onFavoriteClick: (Mix) -> Unit, onItemClick: (Int) -> Unit) {
            binding.titleTextView.text = item.mix.title
            // The tempo is shown with its unit, e.g. a bpm of 120 reads "120 BPM".
            binding.bpmTextView.text = "${item.mix.bpm} BPM"
            binding.favoriteImageView.isSelected = item.ifFavorite
            // GONE removes the label's space on rows whose model is not current.
            binding.nowPlayingTextView.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
            // Listeners are set again on each bind, so a recycled row never calls back with a mix
            // it showed before.
            binding.favoriteImageView.setOnClickListener { onFavoriteClick(item.mix) }
            // The position is read when the row is tapped, not when it is bound, so it follows
            // moves; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
            Glide.with(itemView).applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_music_gray))
                .load(item.mix.art).into(binding.albumImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MixViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MixViewHolder, position: Int) {
        holder.bind(items[position], onFavoriteClick, onItemClick)
    }
}
