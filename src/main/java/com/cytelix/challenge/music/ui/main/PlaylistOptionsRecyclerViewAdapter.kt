/*
 * Shows the playlist options in a RecyclerView, one row per option, with a layout chosen by the
 * option's type value. Shuffle options get a name-and-switch row; the none, rock and all-songs
 * options share a name-and-icon row, and each binds from its own model class. Every row sends its
 * adapter position to eventListener when tapped or toggled, and the adapter does not change any
 * model on that path. The owner marks one row as selected by calling setChecked, which rewrites
 * the isChecked flags in items and redraws the rows that changed.
 */
package com.cytelix.challenge.music.ui.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * Adapter for the Playlist Option Items
 */
class PlaylistOptionsRecyclerViewAdapter(var items: ArrayList<MusicPlayingOptionViewModel> =
                                             ArrayList(),
                                         private val eventListener: (Int) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Row with a name and an on/off switch; the switch state comes from switchValue, not
     * isChecked.
     */
    class SwitchViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        private val switchOption: SwitchCompat = itemView.findViewById(R.id.switchOption)

        fun bind(item: MusicPlayingSwitchOptionViewModel, position: Int,
                 eventListener: (Int) -> Unit) {

            nameTextView.text = item.name
            switchOption.isChecked = item.switchValue

            // The callback gets only the bound position, not the new switch state, so the listener
            // must look the option up by position.
            switchOption.setOnCheckedChangeListener{ buttonView, isChecked ->
                eventListener(position)
            }
        }
    }

    class ImageViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        private val iconImageView: ImageView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.iconImageView)

        fun bind(item: MusicPlayingNoneOptionViewModel, position: Int,
                 eventListener: (Int) -> Unit) {

            nameTextView.text = item.name

            itemView.setOnClickListener { eventListener(position) }

            // The icon appears only on the checked row; resource id 0 leaves the view with no
            // image.
            if (item.isChecked) {
                iconImageView.setImageResource(item.iconId)
            } else {
                iconImageView.setImageResource(0)
            }
        }

        fun bind(item: MusicPlayingRockMyWorldOptionViewModel, position: Int,
                 eventListener: (Int) -> Unit) {

            nameTextView.text = item.name

            itemView.setOnClickListener { eventListener(position) }

            // Unlike the other image rows, this one shows its icon whether or not it is checked.
            // Glide loads it and shows the gray music drawable until the load finishes.
            val requestOptions = RequestOptions().placeholder(R.drawable.ic_music_gray)

            Glide.with(itemView).applyDefaultRequestOptions(requestOptions)
                .load(item.iconId).into(iconImageView)

        }

        fun bind(item: MusicPlayingAllSongsOptionViewModel, position: Int,
                 eventListener: (Int) -> Unit) {

            nameTextView.text = item.name

            itemView.setOnClickListener { eventListener(position) }

            if (item.isChecked) {
                iconImageView.setImageResource(item.iconId)
            } else {
                iconImageView.setImageResource(0)
            }
        }
    }

    /**
     * Each view type is a PlaylistOptionsType value; three of the types share the image layout,
     * and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            PlaylistOptionsType.SHUFFLE.value -> SwitchViewHolder(parent, R.layout.layout_music_item_switch)
            PlaylistOptionsType.NONE.value -> ImageViewHolder(
                parent,
                R.layout.layout_music_item_image
            )
            PlaylistOptionsType.ROCK_MY_WORLD.value -> ImageViewHolder(parent, R.layout.layout_music_item_image)
            PlaylistOptionsType.ALL.value -> ImageViewHolder(parent, R.layout.layout_music_item_image)
            else -> throw IllegalArgumentException(
                "View type: $viewType is not supported here."
            )

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item is cast to the model class that matches its type, so an item whose type and class
     * disagree fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        when (getItemViewType(position)) {
            PlaylistOptionsType.SHUFFLE.value -> (holder as SwitchViewHolder).bind(
                items[position] as MusicPlayingSwitchOptionViewModel,
                position, eventListener
            )
            PlaylistOptionsType.NONE.value -> (holder as ImageViewHolder).bind(
                items[position] as MusicPlayingNoneOptionViewModel,
                position, eventListener
            )
            PlaylistOptionsType.ROCK_MY_WORLD.value -> (holder as ImageViewHolder).bind(
                items[position] as MusicPlayingRockMyWorldOptionViewModel,
                position, eventListener
            )
            PlaylistOptionsType.ALL.value -> (holder as ImageViewHolder).bind(
                items[position] as MusicPlayingAllSongsOptionViewModel,
                position, eventListener
            )
            else -> throw IllegalArgumentException(
                "View type: ${getItemViewType(position)} is not supported here."
            )
        }
    }

    /**
     * The item's type value is used directly as the view type, and onCreateViewHolder and
     * onBindViewHolder switch on it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    /**
     * Clears every checked item and redraws only the rows it changed, then checks the given row if
     * it lies between 1 and itemCount - 1. With four items, setChecked(2) leaves only row 2
     * checked. setChecked(0) or setChecked(4) leaves no row checked.
     */
    fun setChecked(position: Int) {
        for ((pos, item) in items.withIndex()) {
            if (item.isChecked) {
                item.isChecked = false
                notifyItemChanged(pos)
            }
        }

        // All the option item positions starts from "1"
        if (position >= 1 && position < itemCount) {
            items[position].isChecked = true
            notifyItemChanged(position)
        }
    }
}
