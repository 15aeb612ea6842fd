package com.cytelix.challenge.notification

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

/**
 * The three user topics are mutually exclusive: subscribing to one unsubscribes from the other
 * two.
 */
object NotificationTopicManager {

    const val SUBSCRIBED_USER = "subscribed_user_topic_android"

    const val NEW_USER = "new_user_topic_android"

    const val DEBUG_USER = "debug_user_topic_android"

    /**
     * Subscribe to the specified [topic].
     *
     * @param topic The topic to subscribe to
     */
    fun subscribeToTopic(topic: String) {
        // A topic name outside the three matches no branch, so it is subscribed without
        // unsubscribing anything.
        clearOtherSubscriptions(topic)
        subscribeToTopicInternal(topic)
    }

    /**
     *  Subscribe to the specified [topic], and unsubscribe from the
     *  other user topics.
     */
    private fun subscribeToTopicInternal(topic: String) {
        clearOtherSubscriptions(topic)
        // Subscribe and unsubscribe run as separate asynchronous tasks that are neither awaited
        // nor ordered. A failure is only logged and is never retried.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnSuccessListener {
                Timber.i("Subscribed to topic: $topic")
            }.addOnFailureListener {
                Timber.d("Failed to subscribe to topic: $topic")
            }

    }

    /**
     *  Unsubscribe from all other potentially subscribed topic
     */
    private fun clearOtherSubscriptions(topic: String) {
        when (topic) {
            SUBSCRIBED_USER -> {
                unsubscribeFromTopic(NEW_USER)
                unsubscribeFromTopic(DEBUG_USER)
            }
            DEBUG_USER -> {
                unsubscribeFromTopic(SUBSCRIBED_USER)
                unsubscribeFromTopic(NEW_USER)
            }
            NEW_USER -> {
                unsubscribeFromTopic(SUBSCRIBED_USER)
                unsubscribeFromTopic(DEBUG_USER)
            }
        }
    }

    /**
     * Unsubscribe from the specified [topic].
     *
     * @param topic The topic to unsubscribe from
     */
    private fun unsubscribeFromTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnSuccessListener {
                Timber.i("Unsubscribed from topic: $topic")
            }.addOnFailureListener {
                Timber.d("Failed to unsubscribe from topic: $topic")
            }
    }

}
