/*
 * Shows a running-workout achievements screen: a panel of counters with a progress bar and running
 * icon above a list of achievements. Each emission of the view model's progress data fills the
 * counter texts, then asks the view model for a progress percent. That percent drives the
 * bar-and-icon animation, and when it ends the three counters animate and the list is shown.
 * initProgressView starts the chain from a distance counter animation. User and sync callbacks
 * hide the list and reset the progress data until the chain runs again.
 */
package com.cytelix.achievements.presentation.current.runs

import android.animation.Animator
import android.animation.AnimatorSet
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
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.databinding.FragmentCurrentRunsAchievementsBinding
import com.cytelix.achievements.domain.entities.runs.MonthRunWorkoutAchievements
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsAdapter
import com.cytelix.achievements.presentation.current.CurrentAchievementsFragment
import com.cytelix.achievements.presentation.current.CurrentMonthAchievementsAdapter

class CurrentRunWorkoutAchievementsFragment : CurrentAchievementsFragment<
        RunWorkout,
        CurrentRunWorkoutAchievementsViewModel,
        MonthRunWorkoutAchievements
        >() {

    override val viewModel: CurrentRunWorkoutAchievementsViewModel by viewModels()
    // Assigned in onCreateView; every other method reads it, so none may run before the view is
    // inflated.
    private lateinit var binding: FragmentCurrentRunsAchievementsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurrentRunsAchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Numbers use two
        // decimals in the default locale, e.g. 123.456 calories shows as "123.46".
        viewModel.progressDataLiveData.observe(viewLifecycleOwner) { progressData ->
            binding.runningProgressView.findViewById<TextView>(R.id.totalRunsCounter).text =
                progressData.totalRuns.toString()
            binding.runningProgressView.findViewById<TextView>(R.id.totalCalsCounter).text =
                "%.2f".format(progressData.totalCalories)
            binding.runningProgressView.findViewById<TextView>(R.id.totalDistanceCounter).text =
                "%.2f".format(progressData.totalDistance)

            // The distance counter next to the bar shows the same total distance as the summary
            // counter.
            binding.runningProgressView.findViewById<TextView>(R.id.distanceCounter).text =
                "%.2f".format(progressData.totalDistance)
            // The callback receives the percent used for the bar, so each new progress data
            // emission restarts the progress animations.
            viewModel.getProgress { startProgressAnimations(it) }
        }

        val progressEnabled =
            Achievements.config.visualSettings.progressViewConfig.enable

        // The panel is only ever hidden here, never made visible again.
        if(!progressEnabled) binding.runningProgressView.visibility = View.GONE

        binding.tvLogin.setOnClickListener {
            onLoginRequested()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onUserReady() {
        super.onUserReady()
        binding.tvLogin.visibility = View.GONE
    }

    // Clears the progress data and swaps the list for the login prompt.
    override fun onUserNotReady() {
        viewModel.resetProgressViewData()
        binding.tvLogin.visibility = View.VISIBLE
        binding.rvAchievements.visibility = View.GONE
    }

    // The list stays hidden until a progress animation set finishes and makes it visible again.
    override fun onSyncStarted() {
        viewModel.resetProgressViewData()
        binding.rvAchievements.visibility = View.GONE
    }

    override fun loadAchievements(adapter: CurrentAchievementsAdapter) {
        // Each call installs a new vertical layout manager together with the adapter; the overload
        // below does the same for month adapters.
        binding.rvAchievements.layoutManager = LinearLayoutManager(context)
        binding.rvAchievements.adapter = adapter
    }

    override fun loadAchievements(adapter: CurrentMonthAchievementsAdapter<MonthRunWorkoutAchievements>) {
        binding.rvAchievements.layoutManager = LinearLayoutManager(context)
        binding.rvAchievements.adapter = adapter
    }

    override fun initProgressView(workoutsCompleted: Int, programSize: Int) {
        // Only the distance counter animation is started here; its end starts the rest of the
        // chain.
        startTotalDistanceAnimation()
    }

    private fun startTotalDistanceAnimation() {
        val animator = binding.runningProgressView.getCounterAnimation(
            requireView().findViewById(R.id.distanceCounter),
            viewModel.runWorkoutProgressData.totalDistance.toFloat()
        )
        // Android also calls onAnimationEnd after a cancel, so a cancelled distance animation
        // still requests progress.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                viewModel.getProgress { startProgressAnimations(it) }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
    }

    fun startProgressAnimations(progress: Int) {
        // With zero progress nothing animates, so along this path the counters keep their texts
        // and the list stays hidden.
        if (progress == 0) return
        getProgressAnimationSet(progress).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Counters start only after the bar and icon finish, and the list appears at
                    // the same moment.
                    startCounterAnimations()
                    binding.rvAchievements.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    private fun startCounterAnimations() {
        // Returns without animating if the calories or distance counter can't be found in the
        // fragment's view.
        if (
            requireView().findViewById<TextView>(R.id.totalCalsCounter) == null ||
            requireView().findViewById<TextView>(R.id.totalDistanceCounter) == null ||
            requireView().findViewById<TextView>(R.id.totalCalsCounter) == null
        ) return

        // A delay of 0 starts the runs, distance and calorie counters at once, each counting to
        // the view model's current totals.
        binding.runningProgressView.getAnimationSet(
            0,
            binding.runningProgressView.getCounterAnimation(
                requireView().findViewById(R.id.totalRunsCounter),
                viewModel.runWorkoutProgressData.totalRuns.toFloat()
            ),
            binding.runningProgressView.getCounterAnimation(
                requireView().findViewById(R.id.totalDistanceCounter),
                viewModel.runWorkoutProgressData.totalDistance.toFloat()
            ),
            binding.runningProgressView.getCounterAnimation(
                requireView().findViewById(R.id.totalCalsCounter),
                viewModel.runWorkoutProgressData.totalCalories.toFloat()
            ),
        ).start()
    }

    fun getProgressAnimationSet(progress: Int): AnimatorSet {
        // The bar fill and the icon slide share the view model's animation delay, so they move
        // together.
        return binding.runningProgressView.getAnimationSet(
            viewModel.animationDelay,
            binding.runningProgressView.getRunningProgressAnimation(progress),
            binding.runningProgressView.getRunningIconAnimation(
                getRunningIconDistance(progress)
            ),
        )
    }

    // Offset of the running icon so its centre follows the progress end, clamped to the bar
    private fun getRunningIconDistance(progress: Int): Float {
        val progressBar =
            binding.runningProgressView.findViewById<LinearProgressIndicator>(R.id.runningProgress)
        val width = progressBar.width
        val runningIconWidth =
            binding.runningProgressView.findViewById<ImageView>(R.id.runningIcon).width

        // Integer arithmetic, e.g. a 400px bar, 40px icon and 50%: progressWidth 200, offset 20,
        // result 180, centring the icon at 200. At 3%, 12 < 20 gives 0; at 100% the icon ends
        // flush at 360. Before layout both widths are 0, so the result is 0.
        val progressWidth = width * progress / 100
        val offset = runningIconWidth / 2
        return if (progressWidth < offset) 0f
        else if (progress == 100) (width - runningIconWidth).toFloat()
        else (progressWidth - offset).toFloat()
    }
}
