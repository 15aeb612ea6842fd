/*
 * Loads all workouts off the main thread and turns each into a display model with localized
 * strings and a push-up count. The list is kept in awards so that a later share tap can find the
 * same item by position. A share tap builds its message on the calling thread and gets the award
 * image Uri on a background thread. It then calls the view's matching share method on the main
 * thread.
 */
package com.cytelix.challenge.ui.myawards

import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.myawards.MyAwardsAction
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every workout's award: earned (done workouts) or still to earn, with the push-ups done so far.
 * Sharing renders the award card and hands its Uri and the text to the view.
 */
class MyAwardsPresenter(view: MyAwardsContract.View) : MyAwardsContract.Presenter(view), KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val awardImageFactory: AwardImageFactory by inject()

    /**
     * Set on the main thread once readWorkouts finishes. eventListener looks positions up in this
     * same list, so a position must come from the list that was shown.
     */
    private var awards: List<FinishWorkoutViewModel> = emptyList()

    override fun readWorkouts() {
        doAsync {
            val workouts = workoutRepository.getAllWorkouts()
            uiThread {
                awards = workouts.map { createViewModel(it) }
                // Status 2 marks a done workout; createViewModel uses the same value to choose the
                // earned text.
                val earned = awards.filter { it.status == 2 }
                // With 3 of 42 awards earned, the title is the earned label, then 3, then the "of"
                // string, then 42.
                val title = "${resourceProvider.getString(R.string.my_awards_earned)} ${earned.size} " +
                        "${resourceProvider.getString(R.string.of)} ${awards.size}"
                // The count passed is the sum of push-ups over earned awards only. The view gets a
                // new ArrayList, not the stored list itself.
                view?.showAwards(ArrayList(awards), earned.sumOf { it.numberOfExercises }, title)
            }
        }
    }

    override fun eventListener(action: MyAwardsAction, position: Int) {
        val award = awards[position]
        // Instagram gets its own closing line; Facebook and Twitter share the same one.
        val closingText = if (action == MyAwardsAction.SHARE_ON_INSTAGRAM) R.string.share_award_text_3_instagram
        else R.string.share_award_text_3
        val commentText = "${resourceProvider.getString(R.string.share_award_text_1)} ${award.numberOfExercises} " +
                "${resourceProvider.getString(R.string.share_award_text_2)} ${resourceProvider.getString(R.string.week)} " +
                "${award.week} ${resourceProvider.getString(R.string.day)} ${award.day} ${resourceProvider.getString(closingText)} "
        doAsync {
            val imageUrl = awardImageFactory.getAwardImageUrl(award)
            uiThread {
                when (action) {
                    MyAwardsAction.SHARE_ON_FACEBOOK -> view?.shareOnFacebook(imageUrl, commentText)
                    MyAwardsAction.SHARE_ON_INSTAGRAM -> view?.shareOnInstagram(imageUrl, commentText)
                    MyAwardsAction.SHARE_ON_TWITTER -> view?.shareOnTwitter(imageUrl, commentText)
                }
            }
        }
    }

    /**
     * For week 2, day 3 the title is the week string, 2, a bar, the day string and 3. The award
     * name is wrapped in quotes both inside the message and in achievedAwardName.
     */
    private fun createViewModel(workout: Workout): FinishWorkoutViewModel {
        val pushups = workoutUtil.countPushups(workout.interval)
        val awardText = if (workout.status == 2) R.string.award_earned else R.string.award_to_earn
        return FinishWorkoutViewModel(
            id = workout.id,
            status = workout.status,
            week = workout.week,
            day = workout.day,
            title = "${resourceProvider.getString(R.string.week)} ${workout.week} | ${resourceProvider.getString(R.string.day)} ${workout.day}",
            message = "${resourceProvider.getString(awardText)} \"${workout.achievedAwardName}\"",
            shareMessage = "${resourceProvider.getString(R.string.finish_message_start)} $pushups ${resourceProvider.getString(R.string.finish_message_end)}",
            numberOfExercises = pushups,
            award = resourceProvider.getDrawableByResourceName(workout.award),
            achievedAwardName = "\"${workout.achievedAwardName}\"",
            doneDate = DateTimeUtil.convertMillisToDate(workout.doneDate)
        )
    }
}
