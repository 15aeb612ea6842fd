package com.cytelix.challenge.ui.howto

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

/**
 * Contract between [HowToFragment] and [HowToPresenter].
 */
class HowToContract {

    interface View : BaseView {
        fun showHowToList(items: ArrayList<HowToViewModel>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Builds the how-to pages and hands them to the view. */
        abstract fun createHowToList()
    }
}
