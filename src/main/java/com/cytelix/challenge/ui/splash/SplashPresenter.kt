/*
 * On a background thread, fills the workouts table only when it is empty. It uses the old exercise
 * rows, converted one by one, when they exist, and otherwise the plan that WorkoutUtil reads. In
 * either case the view is then told, on the main thread, to open the home screen. Once the table
 * is filled, later launches skip the insert and go straight to the home screen.
 */
package com.cytelix.challenge.ui.splash

import com.cytelix.challenge.database.Exercise
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.WorkoutUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashPresenter(view: SplashContract.View) : SplashContract.Presenter(view), KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()
    private val workoutUtil: WorkoutUtil by inject()

    override fun prepareWorkouts() {
        doAsync {
            if (workoutRepository.workoutsTableIsEmpty()) {
                val workouts = if (workoutRepository.existsOldData()) {
                    ArrayList(workoutRepository.getAllOldWorkouts().map { it.toWorkout() })
                } else {
                    workoutUtil.readPlan()
                }
                workoutRepository.insertWorkouts(workouts)
            }
            uiThread { view?.openHomeScreen() }
        }
    }

    /**
     * Missing old values become 0, and the rest value is widened to Double.
     */
    private fun Exercise.toWorkout() = Workout(
        status = status ?: 0,
        week = week ?: 0,
        day = day ?: 0,
        interval = interval,
        doneDate = doneDate,
        award = award,
        achievedAwardName = achievedAwardName,
        appType = appType,
        restValue = (restValue ?: 0).toDouble(),
        isUnlocked = isUnlocked ?: 0
    )
}
