/*
 * Collects Cleaners without duplicates and clears them all in registration order; the
 * copy-on-write list lets threads register while clear iterates.
 */
package com.cytelix.achievements.domain

import com.cytelix.achievements.domain.interactors.Cleaner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Clears every registered part at logout.
 */
object AchievementsCleaner {

    private val cleaners = CopyOnWriteArrayList<Cleaner>()

    fun addCleaner(cleaner: Cleaner) {
        cleaners.addIfAbsent(cleaner)
    }

    fun clear() {
        cleaners.forEach { it.clear() }
    }
}
