package com.cytelix.challenge.ui.howtonegative

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.howto.HowToViewModel

/**
 * Contract between [HowToNegativeFragment] and [HowToNegativePresenter].
 */
class HowToNegativeContract {

    interface View : BaseView {
        fun showHowToList(items: ArrayList<HowToViewModel>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Builds the negative push-up pages and hands them to the view. */
        abstract fun createNegativeHowToList()
    }
}
