/*
 * A challenge workout as stored in Firestore: its plan week and day.
 */
package com.cytelix.achievements.data.challenge.entities

import com.cytelix.achievements.data.FirestoreWorkout

/**
 * Defaulting week and day keeps the no-argument constructor.
 */
class ChallengeFirestoreWorkout(var week: Int = 0, var day: Int = 0) : FirestoreWorkout()
