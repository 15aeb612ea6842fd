package com.cytelix.challenge.rater

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a user action to Firebase Analytics: the category is the event, the action its parameter.
 */
object FirebaseEventTracker {

    const val PARAM_ACTION = "action"

    fun trackEvent(context: Context, category: String, action: String) {
        FirebaseAnalytics.getInstance(context).logEvent(category, Bundle().apply { putString(PARAM_ACTION, action) })
    }
}
