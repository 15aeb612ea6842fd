/*
 * Pairs the genre screen's view, which is handed the genre list, with an abstract presenter that
 * loads it.
 */
package com.cytelix.challenge.music.ui.selectgenre

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class SelectMixGenreContract {

    interface View : BaseView {
        fun showGenres(genres: ArrayList<GenreViewModel>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getGenres()
    }
}
