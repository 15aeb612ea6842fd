/*
 * Turns the activity-scoped sync state into screen callbacks. When a sync starts, the subclass is
 * told through onSyncStarted. When it is DONE, the login check picks onUserReady or
 * onUserNotReady.
 */
package com.cytelix.achievements.presentation.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cytelix.achievements.presentation.AchievementsSyncViewModel

abstract class BaseSyncAchievementsFragment : BaseAchievementsRemoverFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity sees the same sync state.
     */
    private val achievementsSyncViewModel: AchievementsSyncViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        achievementsSyncViewModel.achievementsSyncStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                AchievementsSyncViewModel.AchievementsSyncState.STARTED ->
                    onSyncStarted()

                // Login is checked when the sync reports DONE, so these user callbacks follow the
                // sync rather than firing while it runs.
                AchievementsSyncViewModel.AchievementsSyncState.DONE ->
                    if (loginViewModel.checkLogged()) {
                        onUserReady()
                    } else {
                        onUserNotReady()
                    }

                else -> {
                    // no-op
                }
            }
        }
    }

    abstract fun onSyncStarted()
}
