/*
 * Finds local workout achievements that the remote side lacks and hands them to the creator use
 * case. Local entries come from fetchAchievements and remote ones from the fetcher for the
 * configured app source. configure must run before any sync or flag method, because
 * achievementsUpdater is lateinit. Sync work runs on a new thread and reports back on the main
 * thread. Its subscription is held in a shared composite until clear disposes it.
 */
package com.cytelix.achievements.api

import android.content.Context
import com.cytelix.achievements.data.AchievementsUpdater
import com.cytelix.achievements.domain.FeatureChecker
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.interactors.AchievementClient
import com.cytelix.achievements.domain.interactors.AchievementsFetcher
import com.cytelix.achievements.domain.interactors.Cleaner
import com.cytelix.achievements.domain.usecases.AchievementCreatorUseCase
import com.cytelix.achievements.ext.emitSuccessOnActive
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal abstract class BaseAchievementClient<T: Workout>: AchievementClient<T>, Cleaner {

    private lateinit var achievementsUpdater: AchievementsUpdater
    private var subscriptions: CompositeDisposable? = null
    private val creator: AchievementCreatorUseCase<T> by lazy { AchievementCreatorUseCase<T>() }
    private val fetcher: AchievementsFetcher<T> by lazy { AchievementsFetcher<T>() }

    fun enableSync() {
        if (FeatureChecker.isInitialSyncEnabled()) {
            achievementsUpdater.update()
        }
    }

    fun disableSync() {
        if (FeatureChecker.isInitialSyncEnabled()) {
            achievementsUpdater.reset()
        }
    }

    fun isSyncEnabled(): Boolean {
        return when {
            // A last-update value of -2 turns sync off whatever the feature flag says.
            achievementsUpdater.getLastTimeUpdated() == -2L -> {
                false
            }
            else -> {
                FeatureChecker.isInitialSyncEnabled()
            }
        }
    }

    fun configure(context: Context) {
        // Only the first context is used; later calls keep the existing updater.
        if (!this::achievementsUpdater.isInitialized) {
            achievementsUpdater = AchievementsUpdater(context)
        }
    }

    fun initiateSync(
        completedListener: (() -> Unit)? = null
    ) {
        Timber.i("Starting to initiate achievements sync...")
        if (isSyncEnabled()) {
            syncAchievements(completedListener)
        }
    }

    /**
     * Unlike initiateSync, this skips isSyncEnabled and is gated only by the reset feature flag.
     */
    fun resetAchievements(completedListener: () -> Unit) {
        if (FeatureChecker.isResetFeatureEnabled()) {
            syncAchievements(completedListener)
        }
    }

    private fun isUpdated(): Boolean {
        return achievementsUpdater.getLastTimeUpdated() != -1L
    }

    private fun syncAchievements(
        completedListener: (() -> Unit)?
    ) {
        val disposable = getMissingAchievements()
            .flatMap {
                Timber.i("Missing achievements " + it.size)
                creator.createAchievements(it)
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the updater is reset when initial sync is enabled. The listener runs
                // on both paths, so callers hear back even after a failure.
                disableSync()
                completedListener?.invoke()
            }, {
                Timber.e("Failed to save achievements! Exception: $it")
                completedListener?.invoke()
            })
        addDisposable(disposable)
    }

    private fun getMissingAchievements(): Single<List<T>> {
        return Single.zip(
            getAchievements(),
            fetcher.fetchAchievementsForCurrentApp(Achievements.config.appSource)
                .first(listOf(null)),
            BiFunction { localAchievements, remoteAchievements ->
                syncLists(remoteAchievements, localAchievements)
            })
    }

    /**
     * Returns the local achievements that have no remote entry with the same id and completion date.
     */
    private fun syncLists(remoteAchievements: List<T?>?, localAchievements: List<T?>): List<T> {
        // With no remote data, every local entry is treated as missing and returned as is, without
        // the null filtering below.
        if (remoteAchievements.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return localAchievements as List<T>
        }
        val missingAchievements = mutableListOf<T>()
        // A local entry counts as present only if some remote entry has the same id and completion
        // date. For example, local A@t1 and B@t2 against remote A@t1 and B@t3 yield just B.
        localAchievements.forEach { localWorkout ->
            remoteAchievements.none { remoteWorkout ->
                remoteWorkout?.id == localWorkout?.id && remoteWorkout?.completedDateMillis == localWorkout?.completedDateMillis
            }.let {
                if (it && localWorkout != null) {
                    missingAchievements.add(localWorkout)
                }
            }
        }
        return missingAchievements
    }

    private fun getAchievements(): Single<List<T>> {
        return Single.create { emitter ->
            fetchAchievements()?.let {
                // A null result becomes an empty list, so the zip still gets a value.
                emitter.emitSuccessOnActive(it)
            } ?: run {
                emitter.emitSuccessOnActive(emptyList())
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        // The composite is rebuilt lazily, so syncs started after clear are still tracked.
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        subscriptions?.add(disposable)
    }

    override fun clear() {
        // Disposing stops pending syncs, and their completion listeners are then not called.
        subscriptions?.dispose()
        subscriptions = null
    }

}
