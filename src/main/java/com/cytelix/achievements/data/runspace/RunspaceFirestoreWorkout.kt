/*
 * Firestore document for a Runspace workout, with distance and calories.
 */
package com.cytelix.achievements.data.runspace

import com.cytelix.achievements.data.FirestoreWorkout

class RunspaceFirestoreWorkout(var distance: Double = 0.0, var calories: Double = 0.0) : FirestoreWorkout()
