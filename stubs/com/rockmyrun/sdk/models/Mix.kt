/*
 * Stand-in for the RockMyRun SDK's mix model (com.rockmyrun.sdk.models): a mix of the local
 * catalogue (assets/rockmyrun/catalogue.json), its tags and its tracks. Plain values, so Gson can
 * store and restore them and equal mixes compare equal.
 */
package com.rockmyrun.sdk.models

data class Mix(
    val id: Int = 0,
    val title: String = "",
    val art: String = "",
    val genre: List<String> = emptyList(),
    val bpm: Int = 0,
    val rating: Double = 0.0,
    val numVotes: Int = 0,
    val mixTags: List<Tag> = emptyList(),
    val trackListing: List<Track> = emptyList()
)

/** A tag name and its category ("genre", "mood", ...). */
data class Tag(val tag: String = "", val category: String = "")

/** A track of a mix; file is the asset that holds its audio. */
data class Track(val trackArtist: String = "", val trackTitle: String = "", val file: String = "")
