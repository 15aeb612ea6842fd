/*
 * Shows the result of a finished workout and offers sharing and a rating prompt. `readWorkout`
 * loads the workout on a background thread, builds the display model on the main thread, shows it
 * and plays a cheer sound that adjusts music volume through the view. The share methods build a
 * caption from that stored model and fetch an award image URL in the background before handing
 * both to the view. `startRatingFlow` asks `RaterInfo` whether to prompt for a rating and
 * publishes the answer through the inherited LiveData.
 */
package com.cytelix.challenge.ui.finish

import android.util.Log

import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.rater.RaterInfo
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class FinishWorkoutPresenter(view: FinishWorkoutContract.View) : FinishWorkoutContract.Presenter(view), KoinComponent {

    /**
     * Tag for the `Log` call in `readWorkout`.
     */
    private val TAG = FinishWorkoutPresenter::class.java.canonicalName

    /**
     * Koin `inject` resolves these lazily, on first access rather than at construction.
     */
    private val workoutRepository: WorkoutRepository by inject()

    private val resourceProvider: ResourceProvider by inject()

    private val workoutUtil: WorkoutUtil by inject()

    private val awardImageFactory: AwardImageFactory by inject()

    internal val exerciseSoundPlayer: ExerciseSoundPlayer by inject()

    /**
     * Set only in `readWorkout`'s main-thread block. The share methods read it without checking,
     * so calling them before loading finishes throws `UninitializedPropertyAccessException`.
     * `startRatingFlow` checks first.
     */
    lateinit var workoutViewModel: FinishWorkoutViewModel

    override fun readWorkout(id: Int) {
        Log.i(TAG, "Read workout")
        // The repository read runs off the main thread. `uiThread` moves back to it, because the
        // view and the model assignment must happen there.
        doAsync {
            val workout = workoutRepository.getWorkout(id)
            uiThread {
                workoutViewModel = createViewModel(workout)
                // A null view means it has detached; showing is then skipped.
                getView()?.showWorkoutFinish(workoutViewModel)
                // The sound plays even when the view is gone. The player's volume listener hands
                // the view the volume type for the music.
                exerciseSoundPlayer.playSound(R.raw.great_job,
                        volumeChangeListener = {
                            getView()?.changeMusicVolume(it)
                        })
            }
        }
    }

    override fun shareOnFacebook() {
        val shareText1 = resourceProvider.getString(R.string.share_award_text_1)
        val numberOfExercises = workoutViewModel.numberOfExercises
        val shareText2 = resourceProvider.getString(R.string.share_award_text_2)
        val weekText = resourceProvider.getString(R.string.week)
        val workoutWeek = workoutViewModel.week
        val dayText = resourceProvider.getString(R.string.day)
        val workoutDay = workoutViewModel.day
        val shareText3 = resourceProvider.getString(R.string.share_award_text_3)
        // Parts are joined with single spaces and end with a trailing space. For 50 exercises in
        // week 2, day 3 this gives "<text1> 50 <text2> <week> 2 <day> 3 <text3> ".
        val commentText = "$shareText1 $numberOfExercises $shareText2 $weekText " +
                "$workoutWeek $dayText $workoutDay $shareText3 "
        doAsync {
            // Runs on a background thread. Only the view call afterwards needs the main thread.
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                getView()?.shareOnFacebook(imageUrl, commentText)
            }
        }
    }

    override fun shareOnInstagram() {
        val shareText1 = resourceProvider.getString(R.string.share_award_text_1)
        val numberOfExercises = workoutViewModel.numberOfExercises
        val shareText2 = resourceProvider.getString(R.string.share_award_text_2)
        val weekText = resourceProvider.getString(R.string.week)
        val workoutWeek = workoutViewModel.week
        val dayText = resourceProvider.getString(R.string.day)
        val workoutDay = workoutViewModel.day
        // Same caption as the other networks, except for this Instagram-specific closing text.
        val shareText3 = resourceProvider.getString(R.string.share_award_text_3_instagram)
        val commentText = "$shareText1 $numberOfExercises $shareText2 $weekText $workoutWeek $dayText $workoutDay $shareText3 "
        doAsync {
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                getView()?.shareOnInstagram(imageUrl, commentText)
            }
        }
    }

    override fun shareOnTwitter() {
        val shareText1 = resourceProvider.getString(R.string.share_award_text_1)
        val numberOfExercises = workoutViewModel.numberOfExercises
        val shareText2 = resourceProvider.getString(R.string.share_award_text_2)
        val weekText = resourceProvider.getString(R.string.week)
        val workoutWeek = workoutViewModel.week
        val dayText = resourceProvider.getString(R.string.day)
        val workoutDay = workoutViewModel.day
        val shareText3 = resourceProvider.getString(R.string.share_award_text_3)
        val commentText = "$shareText1 $numberOfExercises $shareText2 $weekText " +
                "$workoutWeek $dayText $workoutDay $shareText3 "
        doAsync {
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                getView()?.shareOnTwitter(imageUrl, commentText)
            }
        }
    }

    override fun stopSound() {
        // Stopping the cheer sound also restores the music to `LOUD`, undoing any change the
        // volume listener made.
        exerciseSoundPlayer.stopPlayer()
        getView()?.changeMusicVolume(VolumeType.LOUD)
    }

    override fun startRatingFlow() {
        // The rating check needs the workout id, so if loading has not finished, no prompt is
        // requested.
        if (::workoutViewModel.isInitialized) {
            val raterInfo = RaterInfo()
            // `take(1)` uses only the first answer. The check runs on the io scheduler, and the
            // subscription is kept in `disposables` so detaching cancels it.
            disposables.add(raterInfo.isRatingRequired(workoutViewModel.id)
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isRatingRequired: Boolean ->
                        isRatingRequiredMutableLiveData.postValue(isRatingRequired)
                    }, {
                        Timber.e("Error occurred while checking if rating is required: $it")
                        // A failed check is treated as "no rating needed" so observers always get
                        // an answer.
                        isRatingRequiredMutableLiveData.postValue(false)
                    }))
        } else {
            // Posts false without checking `RaterInfo`.
            isRatingRequiredMutableLiveData.postValue(false)
        }
    }

    /**
     * Converts a repository `Workout` into display text. The `countPushups` result is used both in
     * the message and as `numberOfExercises`. `message` and `shareMessage` get the same string.
     * For week 2 and day 3 the title is "<week label> 2 | <day label> 3". The achieved award name
     * is wrapped in literal double quotes. The award is looked up as a drawable by the name stored
     * in the workout. `doneDate` goes from millis to a date.
     */
    internal fun createViewModel(workout: Workout): FinishWorkoutViewModel {
        val week = resourceProvider.getString(R.string.week)
        val day = resourceProvider.getString(R.string.day)
        val finishMessageStart = resourceProvider.getString(R.string.finish_message_start)
        val finishMessageEnd = resourceProvider.getString(R.string.finish_message_end)
        val percentage = workoutUtil.countPushups(workout.interval)
        return FinishWorkoutViewModel(
                id = workout.id,
                status = workout.status,
                week = workout.week,
                day = workout.day,
                title = "$week ${workout.week} | $day ${workout.day}",
                message = "$finishMessageStart $percentage $finishMessageEnd",
                shareMessage = "$finishMessageStart $percentage $finishMessageEnd",
                numberOfExercises = percentage,
                award = resourceProvider.getDrawableByResourceName(workout.award),
                achievedAwardName = "\"${workout.achievedAwardName}\"",
                doneDate = DateTimeUtil.convertMillisToDate(workout.doneDate))
    }
}
