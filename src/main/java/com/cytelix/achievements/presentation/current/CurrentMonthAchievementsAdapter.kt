/*
 * Renders one row per month bucket. Each row holds its own nested RecyclerView, with a
 * WorkoutAdapter showing that month's workouts. A delete in a nested row goes to the
 * NestedItemClickListener with two positions: the month row's and the workout's inside it. The
 * caller can then find the item in both lists.
 */
package com.cytelix.achievements.presentation.current

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.achievements.databinding.ItemMonthAchievementsBinding
import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.total.ItemClickListener
import com.cytelix.achievements.presentation.total.WorkoutAdapter

/**
 * One row per month: its name, year and count, over the month's workout rows.
 */
class CurrentMonthAchievementsAdapter<MT : MonthWorkoutAchievements>(
    private val items: List<MT>,
    private val listener: NestedItemClickListener<Workout>
) : RecyclerView.Adapter<CurrentMonthAchievementsAdapter.MonthViewHolder>() {

    class MonthViewHolder(val binding: ItemMonthAchievementsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MonthViewHolder(ItemMonthAchievementsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = items[position]
        holder.binding.tvMonth.text = "${month.month} ${month.year}"
        /**
         * Shows the count stored in the bucket, not the current size of its workouts list.
         */
        holder.binding.tvMonthTotal.text = month.totalWorkouts.toString()
        /**
         * A fresh layout manager and adapter are set on every bind, so a recycled month row never
         * keeps another month's list.
         */
        holder.binding.rvMonthWorkouts.layoutManager = LinearLayoutManager(holder.itemView.context)
        /**
         * The nested adapter gets the bucket's own mutable list, so its deleteItem removes the
         * workout from the bucket as well.
         */
        holder.binding.rvMonthWorkouts.adapter = WorkoutAdapter(month.workouts, object : ItemClickListener<Workout> {
            override fun onDeleteItem(workout: Workout, position: Int) =
                listener.onDeleteItem(workout, holder.adapterPosition, position)

            override fun onShowPromoScreen() = listener.onShowPromoScreen()
        })
    }

    override fun getItemCount() = items.size
}
