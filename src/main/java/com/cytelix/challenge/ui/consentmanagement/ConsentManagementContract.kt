package com.cytelix.challenge.ui.consentmanagement

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

/**
 * Contract between [ConsentManagementFragment] and [ConsentManagementPresenter].
 */
class ConsentManagementContract {

    interface View : BaseView {
        fun notifyItemChanged(position: Int)
        fun enableCrashlytics(enable: Boolean)
        fun enableAnalytics(enable: Boolean)
        fun enablePerformance(enable: Boolean)
        fun enableFlurry(enable: Boolean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** The rows, header first; positions given back by the view index this list. */
        abstract fun getConsentListItems(): ArrayList<BaseConsentViewModel>

        /** Expands the row, or collapses it when it is already expanded. */
        abstract fun onItemSelected(position: Int)

        /** Stores the user's answer for the row and applies it. */
        abstract fun onItemAccepted(position: Int, isAccept: Boolean)

        /** Accepts every item. */
        abstract fun acceptAll()

        /** Declines every item that is not accepted. */
        abstract fun declineUnaccepted()
    }
}
