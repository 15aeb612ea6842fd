package com.cytelix.challenge.music.util.rockmyworld

import android.content.Context
import com.rockmyrun.sdk.Rocker
import com.rockmyrun.sdk.RockerQuery
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.selectgenre.GenreViewModel
import com.cytelix.challenge.util.ResourceProvider
import java.util.Collections
import java.util.Locale
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sets up the shared Rocker with credentials from string resources on creation, and builds mix and
 * genre lists from it.
 */
class RockMyWorldUtil(context: Context) : KoinComponent {

    companion object {
        const val NUMBER_OF_MIXES = 10

        fun setupImage(imageName: String) =
            "https://images.example/$imageName"
    }

    private val resourceProvider by inject<ResourceProvider>()

    val rocker: Rocker = Rocker.getInstance()

    private val RANDOM_IMAGES = arrayOf(
        "genre_image_random_0",
        "genre_image_random_1",
        "genre_image_random_2",
        "genre_image_random_3",
        "genre_image_random_4",
        "genre_image_random_5",
        "genre_image_random_6",
        "genre_image_random_7",
        "genre_image_random_8",
        "genre_image_random_9"
    )

    /**
     * Set by RockMyWorldPlayer when a mix starts, and read there to decide whether volume changes
     * apply.
     */
    var IS_SERVICE_STARTED = false

    init {
        rocker.setup(
            resourceProvider.getString(R.string.rmw_user_name),
            resourceProvider.getString(R.string.rmw_user_secret),
            context
        )
    }

    fun getZenMusicMixes(): ArrayList<Mix> {
        // A set, so a mix matching several chosen tags is kept once.
        val mixes = mutableSetOf<Mix>()
        var tags = rocker.allTags
        // Use a random window of tags when there are too many
        if (tags.size > NUMBER_OF_MIXES) {
            // The start lies in 0 until tags.size - NUMBER_OF_MIXES, so the window stays in
            // bounds: with 25 tags it starts at 0..14.
            val randomStart = Random.nextInt(tags.size - NUMBER_OF_MIXES)
            tags = ArrayList(tags.subList(randomStart, randomStart + NUMBER_OF_MIXES))
        }
        val allMixes = RockerQuery.Builder(inject<Context>().value, "mixes")
            .build()
            .execute()
        // A mix is kept when any of its tags equals any of the chosen tags.
        allMixes.forEach { rmwMix ->
            tags.forEach { rmwTag ->
                rmwMix.mixTags.forEach { rmwMixTag ->
                    if (rmwMixTag.tag == rmwTag.tag) {
                        mixes.add(rmwMix)
                    }
                }
            }
        }
        val arrayOfRMWMixes = mixes.toTypedArray()
        val returnMixes = arrayListOf<Mix>()
        if (arrayOfRMWMixes.size > NUMBER_OF_MIXES) {
            for (i in 0 until NUMBER_OF_MIXES) {
                returnMixes.add(arrayOfRMWMixes[i])
            }
        } else {
            for (i in arrayOfRMWMixes.indices) {
                returnMixes.add(arrayOfRMWMixes[i])
            }
        }
        return returnMixes
    }

    fun getZenMusicMixesByGenres(selectedGenres: ArrayList<String>): ArrayList<Mix> {
        val mixes = ArrayList<Mix>()
        selectedGenres.forEach { genre ->
            mixes.addAll(rocker.getMixesWithTag(genre))
        }
        // Shuffling randomizes the order; distinct() then keeps only the first occurrence of a mix
        // that matched several genres.
        Collections.shuffle(mixes)
        return ArrayList(mixes.distinct())
    }

    fun getZenMusicGenres(): ArrayList<GenreViewModel> {
        val tagNames = rocker.getExistingTagNames("genre")
        val genres = ArrayList<GenreViewModel>()
        tagNames.forEach { genre ->
            val imageName = createImageName(genre)
            var image = resourceProvider.getDrawableByResourceName(imageName)
            // Fall back to a random image when no genre-specific drawable exists
            if (image == 0) {
                // Random.nextInt(10) yields 0..9, matching the ten RANDOM_IMAGES entries.
                image = resourceProvider.getDrawableByResourceName(RANDOM_IMAGES[Random.nextInt(10)])
            }
            genres.add(
                GenreViewModel(
                    genre,
                    image,
                    false
                )
            )
        }
        return genres
    }

    /**
     * Builds a resource name from the genre: "Hip-Hop & Rap" becomes "genre_image_hip_hop___rap".
     */
    private fun createImageName(genre: String): String {
        return "genre_image_" + genre
            .lowercase(Locale.ROOT)
            .replace("  ", " ")
            .replace(" ", "_")
            .replace("&", "_")
            .replace("-", "_")
    }
}
