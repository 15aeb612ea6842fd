package com.cytelix.subscription.promotions

import android.content.Context
import org.json.JSONObject

/**
 * Reads an app's offers and promo banner out of the subscription config.
 */
interface SubsConfigParser {
    fun parseItems(config: JSONObject, appKey: String): List<SubsConfigData>

    /** The drawable name of the app's holiday promo banner, or null. */
    fun parsePromoBanner(config: JSONObject, appKey: String): String?
}

/**
 * The config layout: {"promoHoliday": {"start": "yyyy-MM-dd", "end": "yyyy-MM-dd"},
 * "apps": {"<appKey>": {"promoBanner": "<drawable>", "items": [{"sku", "title", "price", "label"}]}}}.
 * An item's position is its index in "items".
 */
object DefaultSubsConfigParser : SubsConfigParser {

    override fun parseItems(config: JSONObject, appKey: String): List<SubsConfigData> {
        val items = config.optJSONObject("apps")?.optJSONObject(appKey)?.optJSONArray("items") ?: return emptyList()
        return (0 until items.length()).map { position ->
            val item = items.getJSONObject(position)
            SubsConfigData(position, item.getString("sku"), item.optString("title"), item.optString("price"), item.optString("label"))
        }
    }

    override fun parsePromoBanner(config: JSONObject, appKey: String): String? =
        config.optJSONObject("apps")?.optJSONObject(appKey)?.optString("promoBanner")?.takeIf { it.isNotEmpty() }
}

/**
 * The subscription config: the copy last stored in the shared preference "config" of "subs_config",
 * else the one bundled as the asset subs_config.json.
 */
fun readSubsConfig(context: Context): JSONObject {
    val stored = context.getSharedPreferences("subs_config", Context.MODE_PRIVATE).getString("config", null)
    return JSONObject(stored ?: context.assets.open("subs_config.json").bufferedReader().use { it.readText() })
}
