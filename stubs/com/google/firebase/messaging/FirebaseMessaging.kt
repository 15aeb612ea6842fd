/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), TEMPORARY minimal
 * copy with only what the legal disclaimer dialog and NotificationTopicManager call: the
 * registration token is made once per install run, topics are kept locally, and each call answers
 * through a completed task. The messaging work (issue 6) brings the full stand-in, which replaces
 * this file.
 */
package com.google.firebase.messaging

import java.util.UUID

class FirebaseMessaging private constructor() {

    /** A task that is already complete, answering its listeners at once. */
    class Task<T>(val result: T) {
        val isSuccessful = true

        fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> = apply { listener(this) }

        fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply { listener(result) }

        fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> = this
    }

    private val registrationToken = UUID.randomUUID().toString()

    /** The topics this install is subscribed to. */
    val topics = mutableSetOf<String>()

    val token: Task<String>
        get() = Task(registrationToken)

    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Task(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        topics.remove(topic)
        return Task(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
