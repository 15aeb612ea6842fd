/*
 * Persists music preferences through the injected MusicSharedPrefHelper: a shuffle flag stored as
 * a boolean, and three lists (recent mixes, favorite mixes, skipped timestamps), each stored as a
 * Gson JSON string under its own key. Every getter builds a new ArrayList from the stored JSON, or
 * an empty one when the key is missing. Callers therefore change a copy and must call the matching
 * save method to keep the change; saveMixToFavorites does that round trip itself.
 */
package com.cytelix.challenge.music.util.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rockmyrun.sdk.models.Mix
import java.lang.reflect.Type
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MusicSettingsSharedPref : MusicSettings, KoinComponent {

    private val sharedPrefHelper: MusicSharedPrefHelper by inject()

    private val SHUFFLE = "shuffle"
    private val RECENT_LIST = "recentList"
    private val FAVORITE_LIST = "favoriteList"
    private val SKIPPED_TIMESTAMPS = "skipped_timestamps"

    override fun isShuffleAllowed(): Boolean = sharedPrefHelper.getBoolean(SHUFFLE)

    override fun flipShuffleAllow(): Boolean = sharedPrefHelper.flipBooleanValue(SHUFFLE)

    override fun saveRecentPlaylist(list: ArrayList<Mix>) {
        val json = Gson().toJson(list)
        sharedPrefHelper.setString(RECENT_LIST, json)
    }

    override fun getRecentPlaylist(): ArrayList<Mix> {
        val json = sharedPrefHelper.getString(RECENT_LIST) ?: return arrayListOf()

        // The anonymous TypeToken subclass keeps the ArrayList<Mix> element type, which erasure
        // would otherwise drop, so Gson builds Mix objects rather than generic maps.
        val itemType: Type = object : TypeToken<ArrayList<Mix>>() {}.type

        return Gson().fromJson(json, itemType)
    }


    override fun saveMixToFavorites(mix: Mix): ArrayList<Mix> {

        val list = getFavoritePlaylist()

        // Toggles membership by Mix equality: a mix already in the list is removed, otherwise it
        // is appended, and then the whole list is rewritten.
        if (list.contains(mix)) list.remove(mix) else list.add(mix)

        val json = Gson().toJson(list)
        sharedPrefHelper.setString(FAVORITE_LIST, json)
        return list
    }

    override fun getFavoritePlaylist(): ArrayList<Mix> {
        val json = sharedPrefHelper.getString(FAVORITE_LIST) ?: return arrayListOf()

        val itemType: Type = object : TypeToken<ArrayList<Mix>>() {}.type

        return Gson().fromJson(json, itemType)
    }

    override fun saveSkippedTimestamps(timestamps: ArrayList<Long>) {
        val json = Gson().toJson(timestamps)
        sharedPrefHelper.setString(SKIPPED_TIMESTAMPS, json)
    }

    override fun getSkippedTimestamps(): ArrayList<Long> {
        val json = sharedPrefHelper.getString(SKIPPED_TIMESTAMPS) ?: return arrayListOf()

        val itemType: Type = object : TypeToken<ArrayList<Long>>() {}.type

        return Gson().fromJson(json, itemType)
    }
}
