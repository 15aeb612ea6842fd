/*
 * Callbacks for nested lists; a delete carries both the parent and child row positions.
 */
package com.cytelix.achievements.presentation.current

interface NestedItemClickListener<T> {
    fun onDeleteItem(workout: T, parentPosition: Int, childPosition: Int)
    fun onShowPromoScreen()
}
