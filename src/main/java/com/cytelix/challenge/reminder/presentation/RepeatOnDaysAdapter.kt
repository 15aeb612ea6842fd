/*
 * Shows each DayOfWeek as its initial, with a selected state taken from its active flag. A tap
 * flips that flag on the object itself, so the list the fragment passes to createReminder already
 * carries the user's choices, and nothing is copied back.
 */
package com.cytelix.challenge.reminder.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.databinding.ItemDayOfWeekBinding
import com.cytelix.challenge.reminder.entities.DayOfWeek

class RepeatOnDaysAdapter(
    val dataSet: List<DayOfWeek>
) : RecyclerView.Adapter<RepeatOnDaysAdapter.RepeatViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatViewHolder {
        val itemBinding: ItemDayOfWeekBinding = ItemDayOfWeekBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RepeatViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RepeatViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size

    class RepeatViewHolder(private val itemBinding: ItemDayOfWeekBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: DayOfWeek) {
            itemBinding.tvTitle.text = item.initial
            itemBinding.ivDay.isSelected = item.active
            // The listener is set again on every bind and holds the bound item. It flips the flag
            // and updates ivDay directly, with no rebind.
            itemBinding.root.setOnClickListener {
                item.active = !item.active
                itemBinding.ivDay.isSelected = item.active
            }
        }
    }

}
