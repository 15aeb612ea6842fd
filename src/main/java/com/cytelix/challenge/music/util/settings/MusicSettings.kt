package com.cytelix.challenge.music.util.settings

import com.rockmyrun.sdk.models.Mix

/**
 * The music panel's stored choices: shuffle, the Zen music lists and the recent skips.
 */
interface MusicSettings {
    fun isShuffleAllowed(): Boolean
    fun flipShuffleAllow(): Boolean
    fun saveRecentPlaylist(list: ArrayList<Mix>)
    fun getRecentPlaylist(): ArrayList<Mix>
    fun saveMixToFavorites(mix: Mix): ArrayList<Mix>
    fun getFavoritePlaylist(): ArrayList<Mix>
    fun saveSkippedTimestamps(timestamps: ArrayList<Long>)
    fun getSkippedTimestamps(): ArrayList<Long>
}
