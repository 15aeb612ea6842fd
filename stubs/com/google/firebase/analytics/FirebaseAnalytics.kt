/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): keeps the collection
 * switch the consent screen sets, and records logged events while collection is on.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    var isAnalyticsCollectionEnabled = true
        private set

    /** Events logged while collection was on, oldest first. */
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isAnalyticsCollectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (isAnalyticsCollectionEnabled) loggedEvents.add(name to params)
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
