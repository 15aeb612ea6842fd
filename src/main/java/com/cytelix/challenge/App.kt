/*
 * Starts Koin before configuring the achievements module, because the client's WorkoutRepository
 * is resolved from Koin through get(). The module is set up for the push-ups source, with a
 * workouts-type progress view and its title and a web client id string resource. Its client reads
 * the subscription state from AppSubscriptionStateProvider and opens SubscriptionActivity for
 * result.
 */
package com.cytelix.challenge

import android.app.Application
import android.content.Intent
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AchievementsConfig
import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.api.VisualSettings
import com.cytelix.challenge.achievements.ChallengeAchievementClient
import com.cytelix.challenge.koin.uiModule
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(uiModule)
        }
        // activity may be null; the safe call then skips starting the screen, so that promo
        // request does nothing.
        Achievements.configure(this,
            AchievementsConfig(AppSource.PUSHUPS, VisualSettings(VisualSettings.ProgressViewSettings(VisualSettings.ProgressViewType.WORKOUTS,
                getString(R.string.achievements_progress_title))), getString(R.string.default_web_client_id)),
            ChallengeAchievementClient(get(), AppSubscriptionStateProvider::hasSubscription) { activity, requestCode ->
                activity?.startActivityForResult(Intent(activity, SubscriptionActivity::class.java), requestCode)
            })
    }
}
