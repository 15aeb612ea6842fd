/*
 * Turns delete clicks from both nested and flat lists into a confirmation dialog. The matching
 * deleteItem overload runs only after the user agrees. Loading starts in onUserReady by asking the
 * view model to fetch the current app's achievements. Both deleteItem overloads only log here, so
 * subclasses override them to do the removal.
 */
package com.cytelix.achievements.presentation.base

import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.presentation.current.NestedItemClickListener
import com.cytelix.achievements.presentation.total.ItemClickListener

import timber.log.Timber

abstract class BaseCurrentWorkoutAchievementsFragment<T: Workout, VM: BaseCurrentWorkoutViewModel<T>> : BaseSyncAchievementsFragment(), NestedItemClickListener<Workout>, ItemClickListener<Workout> {

    abstract val viewModel: VM

    override fun onUserReady() {
        viewModel.getAchievementsForCurrentApp()
    }

    override fun onDeleteItem(workout: Workout, parentPosition: Int, childPosition: Int) {
        // No onCancel is passed, so declining the dialog does nothing.
        displayRemoveAchievementDialog(onSuccess = {
            deleteItem(workout, parentPosition, childPosition)
        })
    }

    open fun deleteItem(workout: Workout, parentPosition: Int, childPosition: Int) {
        Timber.i("Delete item with NestedItemClickListener.")
    }

    override fun onDeleteItem(workout: Workout, position: Int) {
        displayRemoveAchievementDialog(onSuccess = {
            deleteItem(workout, position)
        })
    }

    open fun deleteItem(workout: Workout, position: Int) {
        Timber.i("Delete item with ItemClickListener.")
    }

    override fun onShowPromoScreen() {
        showPromoScreen()
    }
}
