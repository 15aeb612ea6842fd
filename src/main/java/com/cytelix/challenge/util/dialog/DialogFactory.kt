/*
 * Builds platform AlertDialogs that report the user's choice through a DialogListener or, for item
 * lists, through a lambda that receives the chosen index. Each method only creates the dialog, so
 * callers must call show themselves. Every variant that sets a cancel listener treats dismissal by
 * back or an outside touch as a negative result.
 */
package com.cytelix.challenge.util.dialog

import android.app.AlertDialog
import android.content.Context
import com.cytelix.challenge.R

object DialogFactory {
    fun createAlertDialog(context: Context, message: String, listener: DialogListener): AlertDialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes)) { _, _ -> listener.onPositiveResult() }
                .setNegativeButton(context.getString(R.string.no)) { _, _ -> listener.onNegativeResult() }
                .setOnCancelListener { _ -> listener.onNegativeResult() }
                .create()
    }

    /**
     * This dialog has only one button, yet cancelling still calls onNegativeResult, so listeners
     * need a negative handler here too.
     */
    fun createSimpleAlertDialog(context: Context, message: String, listener: DialogListener): AlertDialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok)) { _, _ -> listener.onPositiveResult() }
                .setOnCancelListener { _ -> listener.onNegativeResult() }
                .create()
    }

    /**
     * which is the zero-based index into items, for example 1 for the second entry. No cancel
     * listener is set, so dismissing the dialog without choosing calls nothing.
     */
    fun createAlertDialogWithOptions(context: Context, title: String, items: Array<String>, onItemSelectedListener: (position: Int) -> Unit): AlertDialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items) { _, which ->
                    onItemSelectedListener(which)
                }
                .create()
    }

    /**
     * The button labels come from the caller instead of string resources, unlike
     * createAlertDialog.
     */
    fun createAlertDialogWitTitleAndButtons(context: Context, title: String, message: String, positiveButton: String, negativeButton: String, listener: DialogListener): AlertDialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton) { _, _ -> listener.onPositiveResult() }
                .setNegativeButton(negativeButton) { _, _ -> listener.onNegativeResult() }
                .setOnCancelListener { _ -> listener.onNegativeResult() }
                .create()
    }
}
