/*
 * The maker's rating-prompt library (com.cytelix.rateme), written from the app's
 * calls: asks whether the user enjoys the app; "Yes" offers the store page, "No" is taken as
 * feedback. An answer is remembered and the prompt is not shown again ("Later" asks next time).
 * Every way out of the prompt ends with CLOSE.
 */
package com.cytelix.rateme

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class AppRater {

    enum class RatingAction { LIKE, DISLIKE, RATE, LATER, CLOSE }

    /** storeUrl: the page to rate on; null opens the store page of this app. */
    fun showRating(activity: Activity, appName: String, storeUrl: String?, @ColorRes color: Int,
                   listener: (RatingAction) -> Unit) {
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (preferences.getBoolean(KEY_ANSWERED, false)) {
            listener(RatingAction.CLOSE)
            return
        }
        val answer = { action: RatingAction ->
            preferences.edit().putBoolean(KEY_ANSWERED, true).apply()
            listener(action)
        }
        show(activity, AlertDialog.Builder(activity)
            .setTitle(appName)
            .setMessage("Do you enjoy $appName?")
            .setPositiveButton("Yes") { _, _ ->
                answer(RatingAction.LIKE)
                askToRate(activity, appName, storeUrl, color, listener)
            }
            .setNegativeButton("No") { _, _ ->
                answer(RatingAction.DISLIKE)
                listener(RatingAction.CLOSE)
            }
            .setNeutralButton("Later") { _, _ ->
                listener(RatingAction.LATER)
                listener(RatingAction.CLOSE)
            }
            .setOnCancelListener { listener(RatingAction.CLOSE) }, color)
    }

    private fun askToRate(activity: Activity, appName: String, storeUrl: String?, color: Int,
                          listener: (RatingAction) -> Unit) {
        show(activity, AlertDialog.Builder(activity)
            .setMessage("Would you rate $appName?")
            .setPositiveButton("Rate") { _, _ ->
                listener(RatingAction.RATE)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl ?: "market://details?id=${activity.packageName}"))
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
                listener(RatingAction.CLOSE)
            }
            .setNegativeButton("No, thanks") { _, _ -> listener(RatingAction.CLOSE) }
            .setOnCancelListener { listener(RatingAction.CLOSE) }, color)
    }

    private fun show(activity: Activity, builder: AlertDialog.Builder, color: Int) {
        val dialog = builder.setCancelable(true).show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(activity, color))
    }

    private companion object {
        const val PREFERENCES = "rateme"
        const val KEY_ANSWERED = "answered"
    }
}
