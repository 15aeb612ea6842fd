/*
 * Drives Google sign-in and sign-out and owns the subscriptions those calls start. The first
 * access to the object registers it with AchievementsCleaner, so a later clear can dispose a login
 * still in flight. A successful login starts a sync through the achievement client, and a failed
 * one is only logged.
 */
package com.cytelix.achievements.domain

import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.data.user.login.AchievementGoogleLoginRepository
import com.cytelix.achievements.domain.interactors.Cleaner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

internal object Account : Cleaner {

    private var subscriptions: CompositeDisposable? = null

    init {
        AchievementsCleaner.addCleaner(this)
    }

    fun setupGoogleLogin(idToken: String) {
        val disposable = AchievementGoogleLoginRepository.googleLoginWithTokenId(idToken)
                .subscribe({
                    onGoogleLoginSuccessfully()
                }, {
                    Timber.i("Failed to setup user! Exception: $it")
                })

        addDisposable(disposable)
    }

    fun googleLogout() {
        // Sync is enabled before signing out, and cleaners are cleared only after the auth session
        // has ended.
        Achievements.achievementClient.enableSync()
        AchievementGoogleLoginRepository.googleLogout()
        AchievementsCleaner.clear()
    }

    override fun clear() {
        subscriptions?.dispose()
        // Nulling the set lets addDisposable build a fresh one, since a disposed
        // CompositeDisposable would dispose anything added to it at once.
        subscriptions = null
    }

    fun onGoogleLoginSuccessfully() {
        Timber.i("Google login successfully.")
        Achievements.achievementClient.initiateSync()
    }

    private fun addDisposable(disposable: Disposable) {
        if (subscriptions == null)
            subscriptions = CompositeDisposable()
        subscriptions?.add(disposable)
    }
}
