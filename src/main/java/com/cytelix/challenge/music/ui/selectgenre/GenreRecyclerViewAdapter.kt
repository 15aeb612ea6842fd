/*
 * Shows genre tiles from GenreViewModel items and lets a tap flip a tile's choice in place, so the
 * owner reads the current selection from the same items.
 */
package com.cytelix.challenge.music.ui.selectgenre

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.GenreListItemBinding
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * Genre tiles; a tap chooses or unchooses a genre.
 */
class GenreRecyclerViewAdapter(var items: ArrayList<GenreViewModel> = ArrayList()) :
    RecyclerView.Adapter<GenreRecyclerViewAdapter.GenreViewHolder>() {

    class GenreViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.genre_list_item) {
        val binding = GenreListItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GenreViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val item = items[position]
        holder.binding.genreTextView.text = item.name
        holder.binding.genreImageView.setImageResource(item.image)
        // INVISIBLE keeps the check mark's space, so tiles do not shift when they are chosen.
        holder.binding.checkImageView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The model itself is changed, not a copy, so the fragment reads the choice straight
            // from items.
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
