/*
 * Shows workouts in one of two layouts, flat or grouped by month, once the user is ready. Each
 * list emission builds a new adapter, hands it to the subclass, stores the completed count and
 * asks the view model for the program size to draw progress. The stored adapters decide which
 * delete path acts, and both are refreshed when the subscription syncs.
 */
package com.cytelix.achievements.presentation.current

import com.cytelix.achievements.domain.entities.MonthWorkoutAchievements
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.base.BaseCurrentWorkoutAchievementsFragment

abstract class CurrentAchievementsFragment<T : Workout, VM : CurrentAchievementsItemsViewModel<T, MT>, MT : MonthWorkoutAchievements>
    : BaseCurrentWorkoutAchievementsFragment<T, VM>(){

    abstract fun loadAchievements(adapter: CurrentAchievementsAdapter)
    abstract fun loadAchievements(adapter: CurrentMonthAchievementsAdapter<MT>)
    abstract fun initProgressView(workoutsCompleted: Int, programSize: Int)

    /**
     * Null until the matching live data first emits; while it is null, deletes and refreshes for
     * that layout are skipped.
     */
    private var defaultAchievementsAdapter: CurrentAchievementsAdapter? = null
    private var monthAchievementsAdapter: CurrentMonthAchievementsAdapter<MT>? = null

    // The program size is read on an io thread per emission and the answers may come back in any
    // order, so each answer shows the latest emission's count rather than its own.
    private var workoutsCompleted = 0

    override fun onUserReady() {
        super.onUserReady()
        loadAchievements()
    }

    private fun loadAchievements() {
        viewModel.defaultAchievementsLiveData.observe(viewLifecycleOwner) {
            // The emitted list is copied into a new mutable list, so edits the adapter makes leave
            // the emitted list untouched.
            CurrentAchievementsAdapter(it.toMutableList(), this)
            .also { adapter ->
                defaultAchievementsAdapter = adapter
                loadAchievements(adapter)
                // The flat layout counts every item, so five workouts give a count of five.
                workoutsCompleted = it.size
                viewModel.getProgramSize { programSize ->
                    initProgressView(workoutsCompleted, programSize)
                }
            }
        }
        viewModel.monthAchievementsLiveData.observe(viewLifecycleOwner) {
            CurrentMonthAchievementsAdapter(it.first, this)
            .also { adapter ->
                monthAchievementsAdapter = adapter
                loadAchievements(adapter)
                // The grouped layout takes its count from the pair's second value rather than from
                // its item count.
                workoutsCompleted = it.second
                viewModel.getProgramSize { programSize ->
                    initProgressView(workoutsCompleted, programSize)
                }
            }
        }
    }

    override fun deleteItem(workout: Workout, position: Int) {
        super.deleteItem(workout, position)
        defaultAchievementsAdapter?.let {
            viewModel.deleteAchievement(workout)
        }
    }

    /**
     * Unlike the flat overload, this one does not call the super version first.
     */
    override fun deleteItem(workout: Workout, parentPosition: Int, childPosition: Int) {
        monthAchievementsAdapter?.let {
            viewModel.deleteAchievement(workout)
        }
    }

    override fun subscriptionSynchronized() {
        defaultAchievementsAdapter?.notifyDataSetChanged()
        monthAchievementsAdapter?.notifyDataSetChanged()
    }
}
