/*
 * Feeds the awards list: each item's status is used directly as its view type, picking a text-only
 * layout for statuses 0 and 1 and a layout with icon and three share buttons for 2 and 3. Taps on
 * share buttons go to the eventListener the owner passes in, as an action plus the position
 * captured at bind time.
 */
package com.cytelix.challenge.ui.myawards

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.myawards.MyAwardsAction
import java.util.ArrayList

class MyAwardsRecyclerViewAdapter(
    private val items: ArrayList<FinishWorkoutViewModel>,
    private val eventListener: (MyAwardsAction, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Any status outside 0 to 3 throws here; status 2, for example, gets the completed layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder = when (viewType) {
            0, 1 -> AwardsIncompleteViewHolder(parent, R.layout.layout_awards_item_incomplete)
            2, 3 -> AwardsCompletedViewHolder(parent, R.layout.layout_awards_item_completed)
            else -> {
                throw IllegalArgumentException("View type: $viewType is not supported here.")
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The type is read again from the same status field, so each cast lands on the holder
        // class that onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            0, 1 -> {
                (holder as AwardsIncompleteViewHolder).bind(items[position])
            }
            2, 3 -> {
                (holder as AwardsCompletedViewHolder).bind(items[position], position, eventListener)
            }
            else -> throw IllegalArgumentException(
                "View type: ${getItemViewType(
                    position
                )} is not supported here."
            )
        }
    }

    /**
     * RecyclerView calls this for a position before creating or binding its holder, so the status
     * field alone decides the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].status
    }

    /**
     * Holds only title and message, with no icon and no click handling, so incomplete awards can't
     * be shared.
     */
    class AwardsIncompleteViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val titleTextView: TextView =
            itemView.findViewById(R.id.titleTextView)

        private val messageTextView: TextView =
            itemView.findViewById(R.id.messageTextView)

        fun bind(item: FinishWorkoutViewModel) {
            titleTextView.text = item.title
            messageTextView.text = item.message
        }
    }

    /**
     * Looks up its views once when it is built and reuses them every time the holder is recycled.
     */
    class AwardsCompletedViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val iconImageView: ImageView =
            itemView.findViewById(R.id.iconImageView)

        private val titleTextView: TextView =
            itemView.findViewById(R.id.titleTextView)

        private val messageTextView: TextView =
            itemView.findViewById(R.id.messageTextView)

        private val facebookShareImageView: ImageView =
            itemView.findViewById(R.id.facebookShareImageView)

        private val instagramShareImageView: ImageView =
            itemView.findViewById(R.id.instagramShareImageView)

        private val twitterShareImageView: ImageView =
            itemView.findViewById(R.id.twitterShareImageView)

        /**
         * Each bind replaces the three click listeners, so a recycled holder reports its current
         * position; tapping Twitter on row 4 sends (SHARE_ON_TWITTER, 4). item.award is used as a
         * drawable resource id.
         */
        fun bind(
            item: FinishWorkoutViewModel, position: Int,
            eventListener: (MyAwardsAction, Int) -> Unit
        ) {
            iconImageView.setImageResource(item.award)
            titleTextView.text = item.title
            messageTextView.text = item.message
            facebookShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_FACEBOOK, position)
            }
            instagramShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_INSTAGRAM, position)
            }
            twitterShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_TWITTER, position)
            }
        }
    }
}
