/*
 * Asks the user to confirm removing an achievement, using a dialog built on the hosting activity.
 * Yes runs onSuccess, and Cancel runs the optional onCancel. If no activity is attached, no dialog
 * is shown and onCancel runs straight away.
 */
package com.cytelix.achievements.presentation.base

import android.app.AlertDialog
import android.content.Context

import com.cytelix.achievements.R

import timber.log.Timber

abstract class BaseAchievementsRemoverFragment: BaseUserFragment() {

    protected open fun displayRemoveAchievementDialog(onSuccess: () -> Unit, onCancel: (() -> Unit)? = null) {
        Timber.i("Start displaying remove achievement dialog on $this...")
        // Without this check, the cast to Context below would throw when the fragment is detached.
        if (activity == null ) {
            Timber.e("Could not display remove achievement dialog. Activity is null!")
            onCancel?.let {
                onCancel()
            }
            return
        }

        val builder = AlertDialog.Builder(activity as Context)
        with (builder) {
            setTitle(activity?.title)
            setMessage(activity?.getText(R.string.achievements_remove_dialog))
            // Back presses and outside taps cannot dismiss the dialog, so one of the two buttons
            // always decides the outcome.
            setCancelable(false)
            setPositiveButton(activity?.getText(R.string.achievements_yes)) { dialog, _ ->
                Timber.i("Remove achievement agreed.")
                onSuccess()
            }
            setNegativeButton(activity?.getText(R.string.achievements_cancel)) { dialog, _ ->
                Timber.i("Remove achievement canceled.")
                onCancel?.let {
                    onCancel()
                }
            }

        }

        with (builder) {

            create()
            show()

        }
    }
}
