/*
 * Hosts an achievements screen: a tab layout above a navigation host, and a header with close,
 * logout and sync controls. The navigation graph, the first tab's title and its target all depend
 * on Achievements.config.appSource.type. onCreate registers the sync observer, starts login
 * through the GoogleLoginActivity base, and then builds the graph and the tab listener. The base
 * class calls onUserReady or onUserNotReady to show or hide the header groups. A sync goes from a
 * click to a confirmation dialog, then to AchievementsSyncViewModel.syncAchievements, and comes
 * back as STARTED and DONE states that animate the header and then reset it.
 */
package com.cytelix.achievements.presentation

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.cytelix.achievements.R
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.databinding.AchievementsHeaderBinding
import com.cytelix.achievements.databinding.ActivityAchievementsBinding
import com.cytelix.achievements.domain.FeatureChecker
import com.cytelix.achievements.presentation.AchievementsSyncViewModel.AchievementsSyncState
import com.cytelix.achievements.presentation.login.GoogleLoginActivity
import timber.log.Timber

class AchievementsActivity : GoogleLoginActivity() {

    private lateinit var binding: ActivityAchievementsBinding
    private val achievementsSyncViewModel: AchievementsSyncViewModel by viewModels()

    companion object {
        // Checked in onActivityResult: a result only reaches loginViewModel.subscriptionCreated
        // when it carries this code together with RESULT_OK.
        const val SUBSCRIPTION_REQUEST_CODE = 1
        // Lives in the companion, so every instance in the process shares it. onTabSelected and
        // onPause write it, and onResume reads it to restore the tab.
        var currentPage: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchievementsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initObservers()
        loginUser()
        // The graph must be set on the NavHostFragment before any tab selection calls navigate,
        // which uses the controller of fragmentContainerView.
        setupNavigationGraph()
        addTabLayoutListener()
        setFirstTabTitle()

        binding.header.ivClose.setOnClickListener { closeScreen() }
        binding.header.tvLoggedIn.setOnClickListener { displayLogoutDialog() }

        binding.header.ivSync.setOnClickListener { onSyncAchievementsClicked() }
        binding.header.tvSync.setOnClickListener { onSyncAchievementsClicked() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeScreen()
    }

    /**
     * The sync group appears only when FeatureChecker allows it, but the logged-in group is always
     * shown here.
     */
    override fun onUserReady() {
        super.onUserReady()
        showSyncAchievementsGroup()
        showLoggedInGroup()
    }

    override fun onUserNotReady() {
        super.onUserNotReady()
        // Hidden unconditionally, unlike the feature-gated show path.
        binding.header.groupSync.visibility = View.GONE
        hideLoggedInGroup()
    }

    override fun onResume() {
        super.onResume()
        // getTabAt returns null for an index out of range, and then no tab is selected. If the
        // stored tab is already selected, TabLayout reports a reselection, which only logs.
        binding.tabLayout.getTabAt(currentPage)?.let {
            binding.tabLayout.selectTab(it)
        }
    }

    override fun onPause() {
        super.onPause()
        currentPage = binding.tabLayout.selectedTabPosition
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and RESULT_OK must match; a cancelled subscription flow is
        // ignored.
        if (requestCode == SUBSCRIPTION_REQUEST_CODE && resultCode == RESULT_OK) {
            loginViewModel.subscriptionCreated()
        }
    }

    private fun setupNavigationGraph() {
        // Because this `when` is an expression over the enum, a new AppType value stops
        // compilation until it gets a graph here.
        val navigation = when (Achievements.config.appSource.type) {
            AppType.RUNS -> R.navigation.navigation_achievements_runs
            AppType.CHALLENGE -> R.navigation.navigation_achievements_challenge
            AppType.SEVEN_MINUTES -> R.navigation.navigation_achievements_seven_minutes
            AppType.RUNSPACE -> R.navigation.navigation_achievements_runspace
        }

        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navHostFragment.navController.setGraph(navigation)
    }

    private fun addTabLayoutListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                Timber.d("TabLayout reselected, tab= $tab")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Timber.d("TabLayout unselected, tab= $tab")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Timber.d("TabLayout selected, tab= $tab")

                // The position is stored before navigating, so onPause and onResume agree with the
                // last selection.
                currentPage = tab.position

                // Only positions 0 and 1 navigate. Tab 0's destination depends on the app type,
                // and any other position does nothing beyond logging and storing.
                when (tab.position) {
                    0 -> {
                        when (Achievements.config.appSource.type) {
                            AppType.RUNS -> {
                                navigate(
                                    R.id.currentRunWorkoutAchievementsFragment
                                )
                            }
                            AppType.CHALLENGE -> {
                                navigate(
                                    R.id.currentChallengeWorkoutAchievementsFragment
                                )
                            }
                            AppType.SEVEN_MINUTES -> {
                                navigate(
                                    R.id.currentSevenMinutesWorkoutAchievementsFragment
                                )
                            }
                            AppType.RUNSPACE -> {
                                navigate(
                                    R.id.currentRunspaceWorkoutAchievementsFragment
                                )
                            }
                        }
                    }
                    1 -> {
                        navigate(R.id.totalHistoryFragment)
                    }
                }
            }
        })
    }

    private fun navigate(destinationId: Int) {
        binding.fragmentContainerView.findNavController().navigate(destinationId)
    }

    private fun showSyncAchievementsGroup() {
        if (FeatureChecker.isResetFeatureEnabled()) {
            binding.header.groupSync.visibility = View.VISIBLE
        }
    }

    private fun showLoggedInGroup() {
        binding.header.groupLoggedIn.visibility = View.VISIBLE
    }

    private fun hideLoggedInGroup() {
        binding.header.groupLoggedIn.visibility = View.GONE
    }

    private fun setFirstTabTitle() {
        when (Achievements.config.appSource.type) {
            // RUNS and RUNSPACE share the runs title. CHALLENGE and SEVEN_MINUTES share the
            // workouts title.
            AppType.RUNS, AppType.RUNSPACE -> {
                binding.tabLayout.getTabAt(0)?.text = getString(R.string.tab_layout_title_runs)
            }
            AppType.CHALLENGE, AppType.SEVEN_MINUTES -> {
                binding.tabLayout.getTabAt(0)?.text = getString(R.string.tab_layout_title_workouts)
            }
        }

    }

    private fun initObservers() {
        achievementsSyncViewModel.achievementsSyncStateLiveData.observe(this) {
            // States other than STARTED and DONE, including null, only log.
            when (it) {
                AchievementsSyncState.STARTED -> binding.header.onSyncStarted()
                // The completion dialog opens first, and then the header controls are re-enabled
                // and stop spinning.
                AchievementsSyncState.DONE -> {
                    displaySyncDoneDialog()
                    binding.header.onSyncDone()
                }
                else -> {
                    Timber.i("No state set.")
                }
            }
        }
    }

    /**
     * Written as an extension on the header binding, so its views are reached directly. That is
     * why the Activity context needs this@AchievementsActivity.
     */
    private fun AchievementsHeaderBinding.onSyncStarted() {
        val rotate = AnimationUtils.loadAnimation(this@AchievementsActivity, R.anim.rotate_sync)
        // The rotation repeats without end until onSyncDone calls clearAnimation.
        rotate.repeatCount = Animation.INFINITE
        ivSync.startAnimation(rotate)

        // This only dims the label. The controls were already disabled in
        // onSyncAchievementsClicked.
        tvSync.setTextColor(getTextColor(R.color.sync_achievements_transparent_color))
    }

    private fun AchievementsHeaderBinding.onSyncDone() {
        // Undoes both the disabling done on click and the STARTED styling. It runs on DONE and
        // also when the user cancels the start dialog.
        ivSync.isEnabled = true
        ivSync.clearAnimation()

        tvSync.isEnabled = true
        tvSync.setTextColor(Color.WHITE)
    }

    private fun onSyncAchievementsClicked() {
        binding.header.apply {
            // Both sync controls are disabled before the dialog opens, so repeated taps cannot
            // stack confirmation dialogs.
            ivSync.isEnabled = false
            tvSync.isEnabled = false
        }
        displayStartSyncDialog()
    }

    @Suppress("DEPRECATION")
    private fun getTextColor(@ColorRes textColor: Int): Int {
        // On API 23 and above the color is resolved through ContextCompat. Older versions fall
        // back to the deprecated Resources.getColor, which is why the warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.getColor(this, textColor)
        } else {
            resources.getColor(textColor)
        }
    }

    private fun displayStartSyncDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getText(R.string.achievements_sync_title_warning))
        builder.setMessage(getText(R.string.achievements_sync_message))
        // The dialog cannot be dismissed without a button. Without this, the controls disabled on
        // click would stay disabled, because only the negative button restores them.
        builder.setCancelable(false)
        builder.setPositiveButton(getText(R.string.achievements_sync_ok)) { dialog, id ->
            achievementsSyncViewModel.syncAchievements()
        }
        builder.setNegativeButton(getText(R.string.achievements_cancel)) { dialog, id ->
            binding.header.onSyncDone()
        }
        builder.create()
        builder.show()
    }

    private fun displaySyncDoneDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getText(R.string.achievements_sync_title_done))
        builder.setMessage(getText(R.string.achievements_sync_done_message))
        // Also not cancelable, so the user must press OK to close the completion notice.
        builder.setCancelable(false)
        builder.setPositiveButton(getText(R.string.text_ok)) { dialog, id ->
            // User clicked OK button
        }
        builder.create()
        builder.show()
    }

    fun finishWithSuccess() {
        // Returns RESULT_OK with an empty Intent to whichever caller started this activity for a
        // result.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
