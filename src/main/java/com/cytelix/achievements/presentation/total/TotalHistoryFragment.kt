/*
 * Shows the user's full workout history as a list with an animated total counter, or a login
 * prompt when no user is ready. The base fragment calls onUserReady, onUserNotReady, onSyncStarted
 * and subscriptionSynchronized. onUserReady asks TotalHistoryViewModel to fetch, and the LiveData
 * observer builds the adapter when results arrive. Deleting a row goes through a confirmation
 * dialog, which then updates the ViewModel, the adapter and the counter together.
 */
package com.cytelix.achievements.presentation.total

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.achievements.R
import com.cytelix.achievements.databinding.FragmentTotalHistoryBinding
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.base.BaseSyncAchievementsFragment

class TotalHistoryFragment : BaseSyncAchievementsFragment(), ItemClickListener<Workout> {


    /**
     * Assigned in onCreateView, so every callback that touches it must run after the view exists.
     */
    private lateinit var binding: FragmentTotalHistoryBinding
    val viewModel by viewModels<TotalHistoryViewModel>()

    private lateinit var adapter: WorkoutAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTotalHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLogin.setOnClickListener { onLoginRequested() }

    }


    override fun onUserReady() {
        animateTotalWorkoutsLabel()
        viewModel.getTotalHistory()
        // The fetch starts before the observer is registered, but the result is not lost, because
        // LiveData delivers its latest value to a newly registered observer.
        loadTotalHistory()

        binding.rvTotalHistory.visibility = View.VISIBLE
        binding.tvLogin.visibility = View.GONE

    }

    override fun onUserNotReady() {

        binding.rvTotalHistory.visibility = View.GONE
        binding.tvLogin.visibility = View.VISIBLE

        getTotalWorkoutsAnimation(0).start()

    }

    override fun onSyncStarted() {
        binding.rvTotalHistory.visibility = View.GONE

        getTotalWorkoutsAnimation(0).start()
    }

    override fun subscriptionSynchronized() {
        // The adapter only exists once the history has been loaded
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }


    private fun loadTotalHistory() {
        // Each emission builds a new layout manager and adapter from the list with nulls dropped,
        // replacing any earlier ones, then animates the counter up to the list size.
        viewModel.totalHistoryLiveData.observe(viewLifecycleOwner, { totalList ->
            binding.rvTotalHistory.layoutManager = LinearLayoutManager(context)

            adapter =
                WorkoutAdapter(
                    itemsList = totalList.filterNotNull().toMutableList(),
                    listener = this
                )
            binding.rvTotalHistory.adapter = adapter

            getTotalWorkoutsAnimation(totalList.size).start()

        })
    }

    private fun getTotalWorkoutsAnimation(value: Int): Animator {
        // With a single value the animator runs from 0 to value and writes each frame's integer
        // into the counter text, so passing 0 shows 0.
        val animator = ValueAnimator.ofInt(value)
        animator.addUpdateListener { binding.totalWorkoutsCounter.text = it.animatedValue.toString() }
        return animator
    }

    private fun animateTotalWorkoutsLabel() {
        binding.totalWorkoutsLabel.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
            )
        )
    }

    override fun onDeleteItem(workout: Workout, position: Int) {
        displayRemoveAchievementDialog({
            viewModel.deleteAchievement(workout)
            // The row and the counter change at once, without waiting for the asynchronous removal
            // to succeed.
            adapter.deleteItem(position)
            binding.totalWorkoutsCounter.text = adapter.itemCount.toString()
        })
    }

    override fun onShowPromoScreen() {
        showPromoScreen()
    }

}
