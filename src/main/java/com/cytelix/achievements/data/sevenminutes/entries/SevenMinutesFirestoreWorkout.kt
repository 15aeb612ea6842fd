/*
 * Firestore document for a seven-minute workout, holding only the shared fields.
 */
package com.cytelix.achievements.data.sevenminutes.entries

import com.cytelix.achievements.data.FirestoreWorkout

class SevenMinutesFirestoreWorkout : FirestoreWorkout()
