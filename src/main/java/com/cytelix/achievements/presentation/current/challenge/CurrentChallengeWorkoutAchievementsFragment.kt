/*
 * Binds the challenge tab's layout and reacts to the base fragment's user and sync callbacks. It
 * does so by showing or hiding the login prompt, the progress view and the list. Both adapter
 * kinds are shown in the same RecyclerView, each time with a new linear layout manager. When the
 * config disables the progress view, it is hidden at view creation, but the callbacks still set
 * its progress.
 */
package com.cytelix.achievements.presentation.current.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.databinding.FragmentCurrentChallengeWorkoutAchievementsBinding
import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.presentation.current.CurrentAchievementsAdapter
import com.cytelix.achievements.presentation.current.CurrentAchievementsFragment
import com.cytelix.achievements.presentation.current.CurrentMonthAchievementsAdapter

/**
 * This challenge app's tab: the share of the program done, the number of workouts done, and their
 * list.
 */
class CurrentChallengeWorkoutAchievementsFragment : CurrentAchievementsFragment<
        ChallengeWorkout,
        CurrentChallengeWorkoutAchievementsViewModel,
        MonthWorkoutAchievements>() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    override val viewModel: CurrentChallengeWorkoutAchievementsViewModel by viewModels()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCurrentChallengeWorkoutAchievementsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentCurrentChallengeWorkoutAchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvLogin.setOnClickListener { onLoginRequested() }
        if (!Achievements.config.visualSettings.progressViewConfig.enable) binding.progressView.visibility = View.GONE
    }

    override fun onUserReady() {
        // The base handling runs first, then only the login prompt is hidden. The list becomes
        // visible only when loadAchievements is called.
        super.onUserReady()
        binding.tvLogin.visibility = View.GONE
    }

    override fun onUserNotReady() {
        // Zeroes the progress view and hides the list, so a signed-out user sees only the login
        // prompt.
        binding.progressView.setProgress(0, 0)
        binding.tvLogin.visibility = View.VISIBLE
        binding.rvAchievements.visibility = View.GONE
    }

    override fun onSyncStarted() {
        // Clears the progress and hides the list while a sync runs; the list comes back on the
        // next loadAchievements.
        binding.progressView.setProgress(0, 0)
        binding.rvAchievements.visibility = View.GONE
    }

    override fun loadAchievements(adapter: CurrentAchievementsAdapter) {
        // A new layout manager on each call, because a RecyclerView cannot share one. Setting it
        // also resets the scroll position.
        binding.rvAchievements.layoutManager = LinearLayoutManager(context)
        binding.rvAchievements.adapter = adapter
        binding.rvAchievements.visibility = View.VISIBLE
    }

    override fun loadAchievements(adapter: CurrentMonthAchievementsAdapter<MonthWorkoutAchievements>) {
        binding.rvAchievements.layoutManager = LinearLayoutManager(context)
        binding.rvAchievements.adapter = adapter
        binding.rvAchievements.visibility = View.VISIBLE
    }

    /**
     * The description shows the program's size; the counter and bar animate to the workouts done
     * and their share of it.
     */
    override fun initProgressView(workoutsCompleted: Int, programSize: Int) {
        // 7 done of a 30-workout program gives 7*100/30 = 23 by integer division. 35 of 30 is
        // capped at 100. A size of 0 gives 0 instead of dividing by zero.
        val progress = if (programSize > 0) minOf(100, workoutsCompleted * 100 / programSize) else 0
        binding.progressView.playInitialAnimation(programSize)
        binding.progressView.playProgressAnimation(progress, workoutsCompleted)
    }
}
