package com.cytelix.achievements.presentation.current

import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.total.ItemClickListener
import com.cytelix.achievements.presentation.total.WorkoutAdapter

/**
 * The flat list of this app's workouts; rows as in the total history.
 */
class CurrentAchievementsAdapter(items: MutableList<Workout>, listener: ItemClickListener<Workout>) :
    WorkoutAdapter(items, listener)
