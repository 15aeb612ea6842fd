package com.cytelix.achievements.data

/**
 * The fields every document of users/{uid}/total_history has; source is an AppSource name. The
 * defaults give the no-argument constructor Firestore's toObject needs.
 */
abstract class FirestoreWorkout(
    var source: String? = null,
    var id: Long = 0,
    var completedDateMillis: Long = 0,
    var savedDateMillis: Long = 0
)
