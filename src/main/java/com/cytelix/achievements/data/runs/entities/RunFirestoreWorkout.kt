/*
 * Firestore document for a run, adding distance and calories fields.
 */
package com.cytelix.achievements.data.runs.entities

import com.cytelix.achievements.data.FirestoreWorkout

class RunFirestoreWorkout(var distance: Double = 0.0, var calories: Double = 0.0) : FirestoreWorkout()
