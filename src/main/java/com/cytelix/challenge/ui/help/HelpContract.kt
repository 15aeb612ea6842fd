package com.cytelix.challenge.ui.help

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

/**
 * Contract between [HelpFragment] and [HelpPresenter].
 */
class HelpContract {

    interface View : BaseView {
        fun showHelperList(items: ArrayList<HelpViewModel>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Builds the help pages and hands them to the view. */
        abstract fun createHelperList()
    }
}
