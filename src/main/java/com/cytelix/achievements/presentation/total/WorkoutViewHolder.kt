/*
 * Fills a row according to the workout's concrete type. Challenge rows show the week and day, run
 * and Runspace rows show distance and calories, and any other type gets an empty title and empty
 * details. The icon and date come from WorkoutDataFormatter for every type. The subscription is
 * checked when delete is tapped, not at bind time, so a purchase made after binding takes effect
 * without a rebind.
 */
package com.cytelix.achievements.presentation.total

import androidx.recyclerview.widget.RecyclerView
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.databinding.ItemAchievementBinding
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout
import com.cytelix.achievements.presentation.current.WorkoutDataFormatter

/**
 * One workout row of any app: its app's icon, what was done, the date, and a delete button.
 * Deleting is for subscribers; others are sent to the promo screen.
 */
class WorkoutViewHolder(private val binding: ItemAchievementBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(workout: Workout, listener: ItemClickListener<Workout>) {
        val context = binding.root.context
        binding.ivAppIcon.setImageResource(WorkoutDataFormatter.getAppSourceIcon(workout.source))
        // A ChallengeWorkout of week 2, day 3 shows the formatted week and the formatted day
        // joined by a comma.
        binding.tvTitle.text = when (workout) {
            is ChallengeWorkout -> "${WorkoutDataFormatter.toWeek(context, workout.week)}, ${WorkoutDataFormatter.toDay(context, workout.day)}"
            is RunWorkout -> WorkoutDataFormatter.toDistance(context, workout.distance)
            is RunspaceWorkout -> WorkoutDataFormatter.toDistance(context, workout.distance)
            else -> ""
        }
        binding.tvDetails.text = when (workout) {
            is RunWorkout -> WorkoutDataFormatter.toCalories(context, workout.calories)
            is RunspaceWorkout -> WorkoutDataFormatter.toCalories(context, workout.calories)
            else -> ""
        }
        binding.tvDate.text = WorkoutDataFormatter.toCompletionDate(workout.completedDateMillis)
        // The listener is replaced on every bind, so a recycled row never deletes the workout it
        // showed before.
        binding.ivDelete.setOnClickListener {
            if (Achievements.achievementClient.hasSubscription()) {
                // adapterPosition is read at click time; it is -1 (NO_POSITION) if the row is in
                // the middle of being removed.
                listener.onDeleteItem(workout, adapterPosition)
            } else {
                listener.onShowPromoScreen()
            }
        }
    }
}
