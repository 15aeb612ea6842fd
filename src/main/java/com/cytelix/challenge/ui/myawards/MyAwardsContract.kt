/*
 * Links the awards screen to its presenter. The presenter loads the awards and builds the share
 * content. The view shows the list and runs a share on one of three networks, given an image Uri
 * and a message.
 */
package com.cytelix.challenge.ui.myawards

import android.net.Uri
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.myawards.MyAwardsAction

class MyAwardsContract {

    interface View : BaseView {
        fun showAwards(items: ArrayList<FinishWorkoutViewModel>, completedExercise: Int, title: String)
        fun shareOnFacebook(uri: Uri, message: String)
        fun shareOnInstagram(uri: Uri, message: String)
        fun shareOnTwitter(uri: Uri, message: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun readWorkouts()
        /** A share button of the award at that list position was tapped. */
        abstract fun eventListener(action: MyAwardsAction, position: Int)
    }
}
