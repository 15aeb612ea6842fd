package com.cytelix.challenge.ui.workout

import android.view.ViewGroup
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.ui.exerciseview.ExerciseView
import com.cytelix.challenge.util.ExerciseViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a workout, each an ExerciseView. A change with a payload only refreshes the
 * row's progress.
 */
class ExerciseRecyclerViewAdapter(var exerciseViewModels: List<ExerciseViewModel> = emptyList()) :
    RecyclerView.Adapter<ExerciseRecyclerViewAdapter.ExerciseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExerciseViewHolder(parent, R.layout.exercise_list_item)

    override fun getItemCount(): Int = exerciseViewModels.size

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.exerciseView.setWorkout(exerciseViewModels[position])
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.exerciseView.updateProgress(exerciseViewModels[position])
    }

    class ExerciseViewHolder(parentViewGroup: ViewGroup, resourceId: Int) : BaseViewHolder(parentViewGroup, resourceId) {
        val exerciseView: ExerciseView = itemView.findViewById(R.id.exerciseView)
    }
}
