/*
 * Loads the genre list from the injected RockMyWorldUtil and hands it to the view.
 */
package com.cytelix.challenge.music.ui.selectgenre

import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectMixGenrePresenter(view: SelectMixGenreContract.View) : SelectMixGenreContract.Presenter(view),
    KoinComponent {

    private val rockMyWorldUtil: RockMyWorldUtil by inject()

    /** The genres are read from the catalogue off the UI thread. */
    override fun getGenres() {
        doAsync {
            val genres = rockMyWorldUtil.getZenMusicGenres()
            // view is null once the presenter is detached, so a result that arrives late is
            // dropped.
            uiThread { view?.showGenres(genres) }
        }
    }
}
