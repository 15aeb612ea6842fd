/*
 * Stand-in for the RockMyRun SDK's catalogue query (com.rockmyrun.sdk.RockerQuery): a query over
 * the local catalogue; the "mixes" table gives every mix.
 */
package com.rockmyrun.sdk

import android.content.Context
import com.rockmyrun.sdk.models.Mix

class RockerQuery private constructor(private val context: Context, private val table: String) {

    class Builder(private val context: Context, private val table: String) {
        fun build() = RockerQuery(context, table)
    }

    fun execute(): List<Mix> = if (table == "mixes") Catalogue.of(context).mixes else emptyList()
}
