package com.cytelix.achievements.domain.interactors

/**
 * Drops what a part holds for the signed-in user (subscriptions, cached paths, listeners).
 */
interface Cleaner {
    fun clear()
}
