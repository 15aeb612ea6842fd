/*
 * Shows the current run achievements, grouped by month, with summary counters for runs, calories
 * and distance. onCreateView inflates the binding that every other method reaches its views
 * through. onViewCreated then wires the login link, hides the running-progress parts of the shared
 * progress layout and starts observing the view model's totals. Hooks overridden from
 * CurrentAchievementsFragment switch the screen between the login prompt and the achievement list.
 * initProgressView animates the counters up to the totals held in the view model.
 */
package com.cytelix.achievements.presentation.current.runspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cytelix.achievements.R
import com.cytelix.achievements.databinding.FragmentCurrentRunspaceWorkoutAchievementsBinding
import com.cytelix.achievements.domain.entities.runs.MonthRunWorkoutAchievements
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsAdapter
import com.cytelix.achievements.presentation.current.CurrentAchievementsFragment
import com.cytelix.achievements.presentation.current.CurrentMonthAchievementsAdapter

/**
 * Binds the generic base screen to RunspaceWorkout items, its own view model and
 * MonthRunWorkoutAchievements month groups, which is the group type the month adapter overload
 * below receives.
 */
class CurrentRunspaceWorkoutAchievementsFragment: CurrentAchievementsFragment<
        RunspaceWorkout,
        CurrentRunspaceWorkoutAchievementsViewModel,
        MonthRunWorkoutAchievements>() {

    /**
     * Set only in onCreateView and read by every other method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentCurrentRunspaceWorkoutAchievementsBinding
    /**
     * Created through viewModels(), so it is scoped to this fragment and keeps its totals across
     * configuration changes.
     */
    override val viewModel: CurrentRunspaceWorkoutAchievementsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurrentRunspaceWorkoutAchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvLogin.setOnClickListener {
            onLoginRequested()
        }

        // Only the counters of the shared progress layout are used here, so the progress bar and
        // its running and finish icons are set to GONE.
        hideRunningProgress()

        observeData()
    }

    private fun observeData() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view and never writes
        // into a destroyed layout. Decimals use two places in the default locale, so a distance of
        // 3.14159 shows as 3.14. The same distance fills both distance counters.
        viewModel.progressDataLiveData.observe(viewLifecycleOwner) {
            binding.progressView.findViewById<TextView>(R.id.totalRunsCounter).text = "${it.totalRuns}"
            binding.progressView.findViewById<TextView>(R.id.totalCalsCounter).text = String.format("%.2f", it.totalCalories)
            binding.progressView.findViewById<TextView>(R.id.totalDistanceCounter).text = String.format("%.2f", it.totalDistance)
            binding.progressView.findViewById<TextView>(R.id.distanceCounter).text = String.format("%.2f", it.totalDistance)
        }
    }

    private fun hideRunningProgress() {
        binding.progressView.findViewById<LinearProgressIndicator>(R.id.runningProgress).visibility = View.GONE
        binding.progressView.findViewById<ImageView>(R.id.finishIcon).visibility = View.GONE
        binding.progressView.findViewById<ImageView>(R.id.runningIcon).visibility = View.GONE
    }

    override fun onSyncStarted() {
        viewModel.resetProgressViewData()
        // The list stays hidden during a sync until a later loadAchievements call makes it visible
        // again.
        binding.rvAchievements.visibility = View.GONE
    }

    override fun onUserReady() {
        // super runs first, and only then is the login link hidden.
        super.onUserReady()
        binding.tvLogin.visibility = View.GONE
    }

    override fun onUserNotReady() {
        // A user who is not ready sees zero totals and the login link, with no list.
        viewModel.resetProgressViewData()
        binding.tvLogin.visibility = View.VISIBLE
        binding.rvAchievements.visibility = View.GONE
    }

    override fun loadAchievements(adapter: CurrentAchievementsAdapter) {
        // Each call installs a fresh layout manager and adapter, replacing any list already shown.
        // This overload builds the layout manager from the activity, while the month overload uses
        // the fragment's context.
        binding.rvAchievements.layoutManager = LinearLayoutManager(activity)
        binding.rvAchievements.adapter = adapter
        binding.rvAchievements.visibility = View.VISIBLE
    }

    override fun loadAchievements(adapter: CurrentMonthAchievementsAdapter<MonthRunWorkoutAchievements>) {
        binding.rvAchievements.layoutManager = LinearLayoutManager(context)
        binding.rvAchievements.adapter = adapter
        binding.rvAchievements.visibility = View.VISIBLE
    }

    override fun initProgressView(workoutsCompleted: Int, programSize: Int) {
        // Returns early when the counter views are not in the current view tree, so no animation
        // is built against a missing view.
        if (
            requireView().findViewById<TextView>(R.id.totalCalsCounter) == null ||
            requireView().findViewById<TextView>(R.id.totalDistanceCounter) == null ||
            requireView().findViewById<TextView>(R.id.totalCalsCounter) == null
        ) return

        // Builds one counter animation per view, each targeting the matching total in
        // workoutProgressData. Those totals are read at call time, so the view model must be
        // filled before this runs.
        binding.progressView.getAnimationSet(
            0,
            binding.progressView.getCounterAnimation(requireView().findViewById<TextView>(R.id.totalRunsCounter), viewModel.workoutProgressData.totalRuns.toFloat()),
            binding.progressView.getCounterAnimation(requireView().findViewById<TextView>(R.id.totalDistanceCounter), viewModel.workoutProgressData.totalDistance.toFloat()),
            binding.progressView.getCounterAnimation(requireView().findViewById<TextView>(R.id.totalCalsCounter), viewModel.workoutProgressData.totalCalories.toFloat()),
        ).start()
    }

}
