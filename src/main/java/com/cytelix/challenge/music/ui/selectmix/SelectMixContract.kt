/*
 * Pairs the mix screen's view, which shows mixes, refreshes single rows and opens the player, with
 * a presenter that works on list positions.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class SelectMixContract {

    interface View : BaseView {
        fun showMixes(mixes: ArrayList<SelectMixViewModel>)
        fun notifyMixChanged(position: Int)
        fun playSelectedMix()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getMixes(genres: ArrayList<String>)
        abstract fun addToFavorites(position: Int)
        abstract fun selectMix(position: Int)
    }
}
