/*
 * Binds a mutable workout list to rows through WorkoutViewHolder, passing the same click listener
 * to every row. deleteItem removes from the list it was given, so any caller holding that list
 * sees the removal too.
 */
package com.cytelix.achievements.presentation.total

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.achievements.databinding.ItemAchievementBinding
import com.cytelix.achievements.domain.entities.Workout

open class WorkoutAdapter(
    private val itemsList: MutableList<Workout>,
    private val listener: ItemClickListener<Workout>
) : RecyclerView.Adapter<WorkoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WorkoutViewHolder(ItemAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        holder.bind(itemsList[position], listener)
    }

    override fun getItemCount() = itemsList.size

    /**
     * The position must lie inside the list. notifyItemRemoved lets the RecyclerView animate just
     * that row instead of rebinding every row.
     */
    fun deleteItem(position: Int) {
        itemsList.removeAt(position)
        notifyItemRemoved(position)
    }
}
