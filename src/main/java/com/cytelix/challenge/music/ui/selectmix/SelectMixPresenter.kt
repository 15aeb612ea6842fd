package com.cytelix.challenge.music.ui.selectmix

import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.music.util.settings.MusicSettings
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectMixPresenter(view: SelectMixContract.View) : SelectMixContract.Presenter(view), KoinComponent {

    private val rockMyWorldUtil: RockMyWorldUtil by inject()
    private val musicSettings: MusicSettings by inject()

    private var mixes = arrayListOf<Mix>()
    private var viewModels = arrayListOf<SelectMixViewModel>()

    /** The mixes of the chosen genres are read from the catalogue off the UI thread. */
    override fun getMixes(genres: ArrayList<String>) {
        doAsync {
            val genreMixes = rockMyWorldUtil.getZenMusicMixesByGenres(genres)
            val models = SelectMixViewModelFactory.createViewModels(genreMixes, musicSettings.getFavoritePlaylist())
            uiThread {
                mixes = genreMixes
                viewModels = models
                view?.showMixes(models)
            }
        }
    }

    override fun addToFavorites(position: Int) {
        val mix = viewModels[position].mix
        viewModels[position].ifFavorite = musicSettings.saveMixToFavorites(mix).contains(mix)
        view?.notifyMixChanged(position)
    }

    /**
     * The chosen mix, the ones after it and then the ones before it become the recent list, which
     * the player starts from its first mix.
     */
    override fun selectMix(position: Int) {
        musicSettings.saveRecentPlaylist(ArrayList(mixes.drop(position) + mixes.take(position)))
        view?.playSelectedMix()
    }
}
