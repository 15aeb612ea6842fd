package com.cytelix.subscription.promotions

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Decides whether the holiday promo banner is due: the subscription config's "promoHoliday" gives the
 * first and last day of the promo. Each promo is remembered by its first day once its banner is due.
 */
class BannerPromoHolidayUpdater(context: Context) {

    private val preferences = context.getSharedPreferences("promo_holiday", Context.MODE_PRIVATE)
    private val promo = readSubsConfig(context).optJSONObject("promoHoliday")
    private val promoKey = "displayed_" + promo?.optString("start")

    fun alreadyDisplayed(): Boolean = promo != null && preferences.getBoolean(promoKey, false)

    fun isBannerPromoHolidayRequired(callback: (Boolean) -> Unit) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val required = promo != null && today >= promo.optString("start") && today <= promo.optString("end")
        if (required) preferences.edit().putBoolean(promoKey, true).apply()
        callback(required)
    }
}
