package com.cytelix.challenge.ui.workout

import android.os.Handler
import android.os.Looper
import com.cytelix.achievements.domain.AchievementCreator
import com.cytelix.challenge.R
import com.cytelix.challenge.achievements.toChallengeWorkout
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ExerciseViewModel.Companion.STATUS_COMPLETED
import com.cytelix.challenge.util.ExerciseViewModel.Companion.STATUS_CURRENT
import com.cytelix.challenge.util.ExerciseViewModel.Companion.STATUS_INCOMPLETE
import com.cytelix.challenge.util.ExerciseViewModel.Companion.TYPE_REST
import com.cytelix.challenge.util.ExerciseViewModel.Companion.TYPE_SET
import com.cytelix.challenge.util.ExerciseViewModel.Companion.TYPE_WARM_UP
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs a workout: a warm-up, then the sets with a rest between them. A set is done when the user
 * marks it; a warm-up or rest counts down each second and ends by itself (with a beep) or when
 * tapped. Done finishes the workout in the database and opens the finish screen.
 */
class WorkoutPresenter(view: WorkoutContract.View) : WorkoutContract.Presenter(view), KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val exerciseSoundPlayer: ExerciseSoundPlayer by inject()

    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { onTick() }
    private var workoutId = 0
    private var exercises: List<ExerciseViewModel> = emptyList()
    private var currentPosition = 0
    private var completedExercises = 0

    override fun readWorkout(id: Int) {
        workoutId = id
        doAsync {
            val workout = workoutRepository.getWorkout(id)
            uiThread { startWorkout(workout) }
        }
    }

    private fun startWorkout(workout: Workout) {
        val sets = workout.interval.split(" ").filter { it.isNotBlank() }.map { it.trim().toInt() }
        val rows = ArrayList<ExerciseViewModel>()
        rows.add(createExercise(TYPE_WARM_UP, resourceProvider.getString(R.string.warm_up), WARM_UP_SECONDS, 0))
        sets.forEachIndexed { index, pushups ->
            if (index > 0) rows.add(createExercise(TYPE_REST, resourceProvider.getString(R.string.rest), workout.restValue.toInt(), rows.size))
            rows.add(createExercise(TYPE_SET, "${resourceProvider.getString(R.string.set)} ${index + 1}", pushups, rows.size))
        }
        rows[0].status = STATUS_CURRENT
        exercises = rows
        currentPosition = 0
        completedExercises = 0
        val title = "${resourceProvider.getString(R.string.week)} ${workout.week} | ${resourceProvider.getString(R.string.day)} ${workout.day}"
        view?.showWorkout(WorkoutViewModel(title, workoutUtil.countPushups(workout.interval), rows))
        handler.postDelayed(tick, SECOND)
    }

    private fun createExercise(type: Int, title: String, value: Int, position: Int) =
        ExerciseViewModel(type, title, value, value, STATUS_INCOMPLETE) { onExerciseDone(position) }

    private fun onTick() {
        val exercise = exercises[currentPosition]
        exercise.remainingTime--
        if (exercise.remainingTime > 0) {
            view?.exerciseProgressChanged(currentPosition)
            handler.postDelayed(tick, SECOND)
        } else {
            exerciseSoundPlayer.playSound(R.raw.beep) { view?.changeMusicVolume(it) }
            onExerciseDone(currentPosition)
        }
    }

    /** The current row is done: a set adds its push-ups, and the next row becomes current. */
    private fun onExerciseDone(position: Int) {
        if (position != currentPosition) return
        handler.removeCallbacks(tick)
        val exercise = exercises[position]
        view?.changeExerciseStatus(position, STATUS_COMPLETED)
        if (exercise.type == TYPE_SET) {
            completedExercises += exercise.value
            view?.setCompletedProgress(completedExercises)
        }
        currentPosition = position + 1
        if (currentPosition < exercises.size) {
            view?.changeExerciseStatus(currentPosition, STATUS_CURRENT)
            if (exercises[currentPosition].type != TYPE_SET) handler.postDelayed(tick, SECOND)
        }
    }

    override fun endWorkout(message: String?) {
        view?.showAlertDialog(message ?: resourceProvider.getString(R.string.end_workout_dialog), object : DialogListener {
            override fun onPositiveResult() {
                handler.removeCallbacks(tick)
                exerciseSoundPlayer.stopPlayer()
                view?.navigateBackToDashboardScreen()
            }

            override fun onNegativeResult() {
                // the workout goes on; a close request from the drawer is dropped
                WorkoutActiveStateManager.resetWorkoutActiveActionState()
            }
        })
    }

    /** With every row done the workout finishes at once; otherwise the user confirms first. */
    override fun doneWorkout() {
        if (currentPosition >= exercises.size) {
            finishWorkout()
            return
        }
        view?.showAlertDialog(resourceProvider.getString(R.string.done_workout_dialog), object : DialogListener {
            override fun onPositiveResult() = finishWorkout()
            override fun onNegativeResult() {}
        })
    }

    private fun finishWorkout() {
        handler.removeCallbacks(tick)
        doAsync {
            workoutRepository.workoutFinished(workoutId)
            // Without a signed-in user the achievements module fails quietly; sign-in uploads it later.
            AchievementCreator.createAchievement(workoutRepository.getWorkout(workoutId).toChallengeWorkout())
            uiThread { view?.showFinishScreen() }
        }
    }

    override fun onDetachView() {
        handler.removeCallbacks(tick)
        super.onDetachView()
    }

    private companion object {
        const val WARM_UP_SECONDS = 300
        const val SECOND = 1000L
    }
}
