/*
 * Reports either a result of type T or an error of type E to the caller.
 */
package com.cytelix.achievements.api

interface AchievementsListener<T, E> {
    fun onSuccess(result: T)
    fun onFailure(error: E)
}
