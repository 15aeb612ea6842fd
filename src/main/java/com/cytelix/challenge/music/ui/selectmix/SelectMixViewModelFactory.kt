/*
 * Turns SDK mixes into display-ready view models for the mix selection screen. It formats the text
 * fields and flags which mixes also appear in the favorites list. One model is produced for each
 * mix, in input order.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.rockmyrun.sdk.models.Mix

object SelectMixViewModelFactory {

    fun createViewModels(
        mixes: ArrayList<Mix>,
        favorites: ArrayList<Mix>
    ): ArrayList<SelectMixViewModel> {
        val viewModels = arrayListOf<SelectMixViewModel>()

        mixes.forEach { mix ->
            val image = mix.art
            val title = mix.title
            val genres = mix.genre
            val genreString = convertGenresToString(genres)
            val bpm = "${mix.bpm} BPM"
            // Scales the rating to five points: 80 gives 80 * 5 / 100 = 4.0.
            val rating = (mix.rating * 5 / 100).toFloat()
            val votes = mix.numVotes.toString()
            // Favorite status depends on Mix equality and needs a linear search of favorites for
            // each mix.
            val ifFavorite = favorites.contains(mix)
            viewModels.add(
                SelectMixViewModel(
                    mix = mix,
                    image = image,
                    title = title,
                    genres = genreString,
                    bpm = bpm,
                    rating = rating,
                    votes = votes,
                    ifFavorite = ifFavorite
                )
            )
        }

        return viewModels
    }

    private fun convertGenresToString(genres: List<String>): String {
        var genreString = ""

        // Each genre gets a leading space and a trailing comma: [Rock, Pop] builds " Rock, Pop,".
        genres.forEach { genreString += " $it," }

        // That example ends as " Rock, Pop", keeping the leading space; an empty list stays empty.
        return genreString.dropLast(1) // remove comma from last element.
    }
}
