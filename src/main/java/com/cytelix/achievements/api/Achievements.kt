package com.cytelix.achievements.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cytelix.achievements.domain.Account
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.interactors.AchievementClient
import com.cytelix.achievements.presentation.AchievementsActivity

/**
 * What the host app tells the module: which app it is, how the screen looks, and the web client id
 * Google sign-in asks an ID token for (no id, no sign-in).
 */
data class AchievementsConfig(
    val appSource: AppSource,
    val visualSettings: VisualSettings = VisualSettings(),
    val googleLoginClientId: String? = null
)

/**
 * The module's entry point. The host calls configure once at start, before anything else here.
 */
object Achievements {

    lateinit var config: AchievementsConfig
        private set

    internal lateinit var achievementClient: BaseAchievementClient<*>
        private set

    /**
     * client supplies the host's own data: its finished workouts, program size, subscription.
     */
    fun <T : Workout> configure(context: Context, config: AchievementsConfig, client: AchievementClient<T>) {
        this.config = config
        achievementClient = HostAchievementClient(client).apply { configure(context.applicationContext) }
    }

    fun startAchievementsScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AchievementsActivity::class.java))
    }

    fun googleLogout() {
        Account.googleLogout()
    }

    private class HostAchievementClient<T : Workout>(client: AchievementClient<T>) :
        BaseAchievementClient<T>(), AchievementClient<T> by client
}
