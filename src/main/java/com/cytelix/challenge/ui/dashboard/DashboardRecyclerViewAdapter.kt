/*
 * Turns a list of DashboardWorkoutViewModel into rows of dashboard_list_item, one row per item.
 * The fragment replaces items and maxExerciseToPerform directly and must then notify the adapter
 * itself, because assigning them triggers no redraw. Each bind copies resource ids, texts,
 * visibility and progress values from the model into views cached by the holder. Clicks are sent
 * back to the model's own listener.
 */
package com.cytelix.challenge.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.ui.percentageview.PercentageCustomView
import com.cytelix.challenge.util.DashboardWorkoutViewModel

/**
 * maxExerciseToPerform is shared by every row as the scale of its percentage view, and it is 0
 * until the fragment sets it.
 */
class DashboardRecyclerViewAdapter(
    var items: ArrayList<DashboardWorkoutViewModel> = ArrayList(),
    var maxExerciseToPerform: Int = 0
) : RecyclerView.Adapter<DashboardRecyclerViewAdapter.WorkoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder =
        WorkoutViewHolder(parent, R.layout.dashboard_list_item)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        holder.bind(items[position], maxExerciseToPerform)
    }

    class WorkoutViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        /**
         * Child views are found once per holder and reused each time a recycled row is bound
         * again.
         */
        private val statusImageView: ImageView = itemView.findViewById(R.id.statusImageView)
        private val percentageLinearLayout: LinearLayout =
            itemView.findViewById(R.id.percentageLinearLayout)
        private val percentageCustomView: PercentageCustomView =
            itemView.findViewById(R.id.percentageCustomView)
        private val doneDateTextView: TextView = itemView.findViewById(R.id.doneDateTextView)
        private val intervalsTextView: TextView = itemView.findViewById(R.id.intervalsTextView)
        private val incompleteView: View = itemView.findViewById(R.id.incompleteView)

        fun bind(workout: DashboardWorkoutViewModel, maxExerciseToPerform: Int) {

            statusImageView.setBackgroundResource(workout.statusIconBackground)
            statusImageView.setImageResource(workout.statusIcon)

            percentageLinearLayout.setBackgroundResource(workout.background)

            // The adapter-wide maximum goes to every row, and only the percentage, colour and name
            // come from the row's own workout.
            percentageCustomView.setMax(maxExerciseToPerform)
            percentageCustomView.setPercentage(workout.percentage)
            percentageCustomView.setPercentageColor(workout.percentageColor)
            percentageCustomView.setName(workout.title)

            doneDateTextView.text = workout.doneDate
            intervalsTextView.text = workout.intervals

            // Assigned straight to visibility, so incomplete must hold a View visibility constant
            // such as View.VISIBLE or View.GONE.
            incompleteView.visibility = workout.incomplete

            // Both listeners are replaced on every bind, so a recycled row reports its current
            // workout and not the one bound there before.
            percentageCustomView.setOnClickListener { workout.workoutClickListener.invoke(workout) }
            incompleteView.setOnClickListener { workout.workoutClickListener.invoke(workout) }
        }
    }


}
