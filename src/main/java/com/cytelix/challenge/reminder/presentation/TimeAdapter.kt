/*
 * Binds each Time in the list given at construction to one row's tvTime text, with holders
 * inflated from item_time through BaseViewHolder; the adapter never changes dataSet itself, so the
 * item count and the row contents follow that list.
 */
package com.cytelix.challenge.reminder.presentation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.reminder.entities.Time
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * The hour or minute list; the screen reads the chosen row back from [dataSet].
 */
class TimeAdapter(val dataSet: List<Time>) : RecyclerView.Adapter<TimeAdapter.TimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimeViewHolder(parent)

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        // The TextView is looked up again on every bind instead of being kept in the holder, and
        // position indexes dataSet directly.
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = dataSet[position].value
    }

    override fun getItemCount(): Int = dataSet.size

    class TimeViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_time)
}
