/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): keeps the
 * collection switch the consent screen sets.
 */
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled = true

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
