/*
 * Stand-in for the RockMyRun SDK's catalogue: the tags and mixes are read once from the data
 * file assets/rockmyrun/catalogue.json.
 */
package com.rockmyrun.sdk

import android.content.Context
import com.google.gson.Gson
import com.rockmyrun.sdk.models.Mix
import com.rockmyrun.sdk.models.Tag

internal class Catalogue(val tags: List<Tag> = emptyList(), val mixes: List<Mix> = emptyList()) {
    companion object {
        private var loaded: Catalogue? = null

        @Synchronized
        fun of(context: Context): Catalogue = loaded ?: context.assets.open("rockmyrun/catalogue.json").reader().use {
            Gson().fromJson(it, Catalogue::class.java)
        }.also { loaded = it }
    }
}
