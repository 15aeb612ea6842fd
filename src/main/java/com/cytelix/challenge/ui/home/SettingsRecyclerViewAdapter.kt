/*
 * Fills a settings list with rows of three layouts and four view types, and every row reports to
 * one callback. getItemViewType reads the type from the item itself, and onCreateViewHolder picks
 * the holder class and layout for that type. onBindViewHolder then casts the holder and the item
 * to match before calling that holder's bind. Each bind hands the row's SettingsAction and its
 * position to the eventListener given to the constructor, so the owner decides what each action
 * does.
 */
package com.cytelix.challenge.ui.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.util.settings.ButtonSettingsViewModel
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.challenge.util.settings.SwitchButtonSettingsViewModel

/**
 * Items are indexed by adapter position, and an item whose viewType is BUTTON or SWITCH must be
 * the matching subclass, or the cast in onBindViewHolder throws.
 */
class SettingsRecyclerViewAdapter(
        val items: ArrayList<SimpleSettingsViewModel>,
        private val eventListener: (SettingsAction, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    class SimpleViewHolder(parentViewGroup: ViewGroup, resourceId: Int) : BaseViewHolder(parentViewGroup, resourceId) {
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.titleTextView)
        private val iconImageView: ImageView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.iconImageView)

        /**
         * SIMPLE and RESTRICTED_ICON rows share this holder and differ only in the layout inflated
         * for them; the click lambda captures the position passed at bind time.
         */
        fun bind(position: Int, viewModel: SimpleSettingsViewModel, eventListener: (SettingsAction, Int) -> Unit) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)

            itemView.setOnClickListener {
                eventListener(viewModel.action, position)
            }
        }
    }

    class SwitchViewHolder(parentViewGroup: ViewGroup, resourceId: Int) : BaseViewHolder(parentViewGroup, resourceId) {
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.titleTextView)
        private val iconImageView: ImageView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.iconImageView)
        private val switchButton: SwitchCompat = itemView.findViewById(R.id.switchButton)

        fun bind(position: Int, viewModel: SwitchButtonSettingsViewModel, eventListener: (SettingsAction, Int) -> Unit) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)
            // The listener of an earlier bind is removed first, so setting the value reports nothing.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = viewModel.switchValue

            // The new checked value isn't passed on: the callback gets only the action and the
            // position, just as a click does.
            switchButton.setOnCheckedChangeListener { _, _ ->
                eventListener(viewModel.action, position)
            }
        }
    }

    class ButtonViewHolder(parentViewGroup: ViewGroup, resourceId: Int) : BaseViewHolder(parentViewGroup, resourceId) {
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.titleTextView)
        private val resetTextView: TextView = itemView.findViewById(R.id.resetTextView)
        private val iconImageView: ImageView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.iconImageView)

        /**
         * resetTextView shows the item's buttonText, but the click is taken on the whole row and
         * not only on that text.
         */
        fun bind(position: Int, viewModel: ButtonSettingsViewModel, eventListener: (SettingsAction, Int) -> Unit) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)
            resetTextView.text = viewModel.buttonText

            itemView.setOnClickListener {
                eventListener(viewModel.action, position)
            }
        }
    }

    /**
     * Each view type maps to one layout, and an unknown type fails at once with
     * IllegalArgumentException instead of producing a row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            SimpleSettingsViewModel.SIMPLE -> SimpleViewHolder(parent, R.layout.settings_list_simple_item)
            SimpleSettingsViewModel.BUTTON -> ButtonViewHolder(parent, R.layout.settings_list_button_item)
            SimpleSettingsViewModel.SWITCH -> SwitchViewHolder(parent, R.layout.settings_list_switch_button_item)
            SimpleSettingsViewModel.RESTRICTED_ICON -> SimpleViewHolder(parent, R.layout.settings_list_simple_restricted_icon_item)
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    override fun getItemCount() = items.size

    /**
     * RecyclerView hands in only a holder created for this position's view type, which is what
     * keeps the holder casts valid; SIMPLE and RESTRICTED_ICON items are passed as the base type
     * without a cast.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            SimpleSettingsViewModel.SIMPLE, SimpleSettingsViewModel.RESTRICTED_ICON -> {
                (holder as SimpleViewHolder).bind(position, items[position], eventListener)
            }
            SimpleSettingsViewModel.BUTTON -> (holder as ButtonViewHolder).bind(
                position,
                items[position] as ButtonSettingsViewModel,
                eventListener
            )
            SimpleSettingsViewModel.SWITCH -> (holder as SwitchViewHolder).bind(
                position,
                items[position] as SwitchButtonSettingsViewModel,
                eventListener
            )
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    /**
     * For example, an item whose viewType is SWITCH makes onCreateViewHolder inflate
     * settings_list_switch_button_item and bind through SwitchViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].viewType
}
