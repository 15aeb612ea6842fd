/*
 * Shows a consent list in a RecyclerView with two kinds of row: a plain text header and an
 * expandable software row. The kind is picked for each position from the item's own itemType
 * value. The adapter draws only the items list it was given and never changes it. Every tap on a
 * software row goes to the ConsentManagementItemListener with the row's position, so a new state
 * appears only after the owner updates items and rebinds. Listeners are installed on each bind,
 * after the row's data is drawn.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder

class ConsentManagementOptionsAdapter(val items: ArrayList<BaseConsentViewModel>,
                                      private val itemListener: ConsentManagementItemListener) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each view type value maps to one layout and one holder class, and any other value
        // throws. A new row kind needs a branch here and in onBindViewHolder.
        return when (viewType) {
            ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER.value ->
                HeaderViewHolder(parent, R.layout.layout_consent_management_header_list_item)
            ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM.value ->
                SoftwareViewHolder(parent, R.layout.layout_consent_management_software_list_item)
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when {
            // The casts depend on itemType matching the model class. An item whose itemType says
            // header but which is not a HeaderConsentViewModel throws a ClassCastException.
            getItemViewType(position) == ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER.value -> {
                (holder as HeaderViewHolder).bind(items[position] as HeaderConsentViewModel)
            }
            getItemViewType(position) == ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM.value -> {
                val softwareViewHolder = holder as SoftwareViewHolder
                softwareViewHolder.bind(items[position] as SoftwareConsentViewModel)
                // setOnClickListener replaces any earlier listener, so a recycled holder reports
                // only the position captured in this bind.
                softwareViewHolder.addOnItemSelectedListener {
                    itemListener.onItemSelected(position)
                }
                softwareViewHolder.addOnItemAcceptListener { isAccept ->
                    itemListener.onItemAccepted(position, isAccept)
                }
                // The URL is read from items when the link is tapped, not when the row is bound.
                softwareViewHolder.addTermsClickListener {
                    itemListener.showTermsUrl(position, (items[position] as SoftwareConsentViewModel).termsUrl)
                }
            }
            else -> throw IllegalArgumentException("View type: ${getItemViewType(position)} is not supported here.")
        }
    }

    /**
     * The item's own itemType.value is the view type that both onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int) = items[position].itemType.value

    class HeaderViewHolder(parentViewGroup: ViewGroup, @LayoutRes resourceId: Int) :
            BaseViewHolder(parentViewGroup, resourceId) {

        private val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)

        fun bind(item: HeaderConsentViewModel) {
            contentTextView.text = item.content
        }
    }

    class SoftwareViewHolder(parentViewGroup: ViewGroup, @LayoutRes resourceId: Int) :
            BaseViewHolder(parentViewGroup, resourceId) {

        private val expandImageView: ImageView = itemView.findViewById(R.id.expandImageView)
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.titleTextView)
        private val acceptedTextView: TextView = itemView.findViewById(R.id.acceptedTextView)
        private val acceptResultImageView: ImageView = itemView.findViewById(R.id.acceptResultImageView)
        private val companyLogoImageView: ImageView = itemView.findViewById(R.id.companyLogoImageView)
        private val descriptionTextView: TextView = itemView.findViewById(com.cytelix.challenge.pushups.R.id.descriptionTextView)
        private val companyTermsTextView: TextView = itemView.findViewById(R.id.companyTermsTextView)
        private val okCheckBox: CheckBox = itemView.findViewById(R.id.okCheckBox)
        private val noCheckBox: CheckBox = itemView.findViewById(R.id.noCheckBox)

        fun bind(item: SoftwareConsentViewModel) {
            // isCurrent marks the expanded row. It sets the arrow's selected state and shows or
            // hides the logo, description, terms link and both checkboxes together.
            expandImageView.isSelected = item.isCurrent
            if (item.isCurrent) {
                setDetailsVisibility(View.VISIBLE)
            } else {
                setDetailsVisibility(View.GONE)
            }
            titleTextView.text = item.title
            // One icon carries two flags: its selected state holds wasSelected and its enabled
            // state holds isAccept.
            acceptResultImageView.isSelected = item.wasSelected
            acceptResultImageView.isEnabled = item.isAccept
            acceptedTextView.isEnabled = item.wasSelected
            companyLogoImageView.setBackgroundResource(item.logoId)
            descriptionTextView.text = item.description
            companyTermsTextView.text = item.name
            // At most one box is checked. With wasSelected true and isAccept false, ok is
            // unchecked and no is checked; with wasSelected false, both are unchecked.
            okCheckBox.isChecked = (item.wasSelected && item.isAccept)
            noCheckBox.isChecked = (item.wasSelected && !item.isAccept)
            // This runs after setDetailsVisibility, so a blank URL keeps the terms link hidden
            // even on the expanded row. For a non-blank URL, the next bind's setDetailsVisibility
            // shows the link again.
            if(item.termsUrl.isBlank()) {
                companyTermsTextView.visibility = View.GONE
            }
        }

        /**
         * Four views share one callback, so tapping the arrow, title, accepted label or result
         * icon each counts as selecting the row.
         */
        fun addOnItemSelectedListener(listener: () -> Unit) {
            expandImageView.setOnClickListener {
                listener()
            }
            titleTextView.setOnClickListener {
                listener()
            }
            acceptedTextView.setOnClickListener {
                listener()
            }
            acceptResultImageView.setOnClickListener {
                listener()
            }
        }

        /**
         * A CheckBox toggles before its click listener runs, so isChecked is already the new
         * state. Checking ok reports true, checking no reports false, and unchecking no reports
         * true.
         */
        fun addOnItemAcceptListener(listener: (isAccept: Boolean) -> Unit) {
            okCheckBox.setOnClickListener {
                listener(okCheckBox.isChecked)
            }
            noCheckBox.setOnClickListener {
                listener(!noCheckBox.isChecked)
            }
        }


        fun addTermsClickListener(listener: () -> Unit) {
            companyTermsTextView.setOnClickListener {
                listener()
            }
        }

        /**
         * Switches every detail view as one group, while the arrow, title, accepted label and
         * result icon stay visible.
         */
        private fun setDetailsVisibility(visibility: Int) {
            companyLogoImageView.visibility = visibility
            descriptionTextView.visibility = visibility
            companyTermsTextView.visibility = visibility
            okCheckBox.visibility = visibility
            noCheckBox.visibility = visibility
        }
    }

    /**
     * Every position passed to these methods is an index into the adapter's items.
     */
    interface ConsentManagementItemListener {
        fun onItemSelected(position: Int)
        fun onItemAccepted(position: Int, value: Boolean)
        fun showTermsUrl(position: Int, url: String)
    }

}
