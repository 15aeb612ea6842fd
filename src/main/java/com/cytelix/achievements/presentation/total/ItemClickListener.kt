/*
 * Workout row callbacks: delete, with its adapter position, or show the promo screen.
 */
package com.cytelix.achievements.presentation.total

interface ItemClickListener<T> {
    fun onDeleteItem(workout: T, position: Int)
    fun onShowPromoScreen()
}
