package com.cytelix.challenge.ui.splash

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

/**
 * Contract between [SplashActivity] and [SplashPresenter].
 */
class SplashContract {

    interface View : BaseView {
        /** Opens the home screen once the plan is ready. */
        fun openHomeScreen()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Fills the plan on the first start, from the old version's rows when there are any. */
        abstract fun prepareWorkouts()
    }
}
