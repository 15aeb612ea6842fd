package com.cytelix.challenge.util.location

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import java.util.Locale

/** Countries where the GDPR consent applies: the EU, the rest of the EEA, and the UK. */
private val EU_COUNTRIES = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
    "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB"
)

/**
 * Answers whether the user is in the EU: the country of the mobile network, else of the SIM, else
 * of the device locale. It answers on the caller's thread.
 */
fun Fragment.checkIfEuUser(callback: (Boolean) -> Unit) {
    val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val country = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
        .firstOrNull { !it.isNullOrBlank() }.orEmpty()
    callback(country.uppercase(Locale.ROOT) in EU_COUNTRIES)
}
