/*
 * Builds the rows for the consent screen: one header, then five software rows in a fixed order.
 * Each row is filled from string and color resources and from a stored accept status. Each status
 * becomes the two flags the adapter reads, wasSelected and isAccept. Each title is a spanned
 * sentence with the app name colored. Every call returns a new list with all rows collapsed.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.ResourceProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Koin supplies both dependencies, so getConsentManagementItems works only once Koin has started
 * with ResourceProvider and UserSettings bound.
 */
object ConsentManagementOptionsFactory: KoinComponent {

    /**
     * These links reach the owner through the adapter's showTermsUrl callback when a row's terms
     * text is tapped.
     */
    private const val FIREBASE_CRASHLYTICS_TERMS_URL =
        "https://firebase.google.com/terms/crashlytics/"
    private const val FIREBASE_ANALYTICS_TERMS_URL =
        "https://firebase.google.com/terms/analytics/"
    private const val FIREBASE_PERFORMANCE_TERMS_URL =
        "https://developers.google.com/terms/"
    private const val FLURRY_TERMS_URL =
        "https://policies.yahoo.com/us/en/yahoo/terms/product-atos/apiforydn/index.htm"

    /**
     * Public row ids stored in each SoftwareConsentViewModel's id, which stays with the row
     * whatever its position in the list.
     */
    const val FIREBASE_CRASHLYTICS_ID = "id_firebase_crashlytics"
    const val FIREBASE_ANALYTICS_ID = "id_firebase_analytics"
    const val FIREBASE_PERFORMANCE_ID = "id_firebase_performance"
    const val FLURRY_ID = "id_flurry"
    const val APPIRATER_ID = "id_appirater"

    /**
     * Injected lazily, so the lookup happens on first use rather than when the object is first
     * touched.
     */
    private val resourceProvider: ResourceProvider by inject()
    // Looked up on each use, so the statuses come from the running Koin's settings.
    private val userSettings: UserSettings get() = get()

    fun getConsentManagementItems(): ArrayList<BaseConsentViewModel> {
        val items = ArrayList<BaseConsentViewModel>()
        // The header comes first, so software rows start at index 1, and a position from the
        // adapter's listener is an index into this list.
        items.add(
            HeaderConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER,
                isCurrent = false,
                content = resourceProvider.getString(R.string.consent_notice_description)
            )
        )
        // NO_SELECTED gives wasSelected false and isAccept false, and ACCEPTED gives both true.
        // Any other value gives wasSelected true and isAccept false, which the adapter shows as
        // the no box checked.
        val crashlyticsStatus = userSettings.getCrashlyticsAcceptStatus()
        items.add(
            SoftwareConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                isCurrent = false,
                id = FIREBASE_CRASHLYTICS_ID,
                name = resourceProvider.getString(R.string.firebase_crashlytics_terms),
                title = createTitle(resourceProvider.getString(R.string.firebase_crashlytics)),
                logoId = R.drawable.ic_crashlytics_logo_dark,
                description = resourceProvider.getString(R.string.firebase_crashlytics_usage_description),
                termsUrl = FIREBASE_CRASHLYTICS_TERMS_URL,
                wasSelected = crashlyticsStatus != ConsentManagementAcceptType.NO_SELECTED.value,
                isAccept = crashlyticsStatus == ConsentManagementAcceptType.ACCEPTED.value
            )
        )
        val analyticsStatus = userSettings.getAnalyticsAcceptStatus()
        // A logoId of 0 goes to the adapter's setBackgroundResource call, which clears the logo
        // background instead of setting an image.
        items.add(
            SoftwareConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                isCurrent = false,
                id = FIREBASE_ANALYTICS_ID ,
                name = resourceProvider.getString(R.string.firebase_analytics_terms),
                title = createTitle(resourceProvider.getString(R.string.firebase_analytics)),
                logoId = 0,
                description = resourceProvider.getString(R.string.firebase_analytics_usage_description),
                termsUrl = FIREBASE_ANALYTICS_TERMS_URL,
                wasSelected = analyticsStatus != ConsentManagementAcceptType.NO_SELECTED.value,
                isAccept = analyticsStatus == ConsentManagementAcceptType.ACCEPTED.value
            )
        )
        val performanceStatus = userSettings.getPerformanceAcceptStatus()
        items.add(
            SoftwareConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                isCurrent = false,
                id = FIREBASE_PERFORMANCE_ID ,
                name = resourceProvider.getString(R.string.firebase_performance_terms),
                title = createTitle(resourceProvider.getString(R.string.firebase_performance)),
                logoId = 0,
                description = resourceProvider.getString(R.string.firebase_performance_usage_description),
                termsUrl = FIREBASE_PERFORMANCE_TERMS_URL,
                wasSelected = performanceStatus != ConsentManagementAcceptType.NO_SELECTED.value,
                isAccept = performanceStatus == ConsentManagementAcceptType.ACCEPTED.value
            )
        )
        val flurryStatus = userSettings.getFlurryAcceptStatus()
        items.add(
            SoftwareConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                isCurrent = false,
                id = FLURRY_ID,
                name = resourceProvider.getString(R.string.flurry_terms),
                title = createTitle(resourceProvider.getString(R.string.flurry)),
                logoId = R.drawable.ic_flurry_logo_dark,
                description = resourceProvider.getString(R.string.flurry_usage_description),
                termsUrl = FLURRY_TERMS_URL,
                wasSelected = flurryStatus != ConsentManagementAcceptType.NO_SELECTED.value,
                isAccept = flurryStatus == ConsentManagementAcceptType.ACCEPTED.value
            )
        )
        val appiraterStatus = userSettings.getAppiraterAcceptStatus()
        // termsUrl is blank here, so the adapter's isBlank check hides this row's terms link.
        items.add(
            SoftwareConsentViewModel(
                itemType = ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                isCurrent = false,
                id = APPIRATER_ID,
                name = resourceProvider.getString(R.string.consent_appirater_terms),
                title = createTitle(resourceProvider.getString(R.string.consent_appirater)),
                logoId = 0,
                description = resourceProvider.getString(R.string.consent_appirater_usage_description),
                termsUrl = "",
                wasSelected = appiraterStatus != ConsentManagementAcceptType.NO_SELECTED.value,
                isAccept = appiraterStatus == ConsentManagementAcceptType.ACCEPTED.value
            )
        )
        // Every row has isCurrent false, so the list opens with each software row collapsed.
        return items
    }

    /**
     * Joins the how and uses strings, the app name and the service name with single spaces, then
     * colors only the app name. For example, "How", "Fit", "uses" and "X" give "How Fit uses X",
     * with the span covering indices 4 to 7.
     */
    private fun createTitle(name: String): SpannableStringBuilder {
        val appName = resourceProvider.getString(R.string.app_name)
        val title = "${resourceProvider.getString(R.string.how)} $appName " +
                "${resourceProvider.getString(R.string.uses)} $name"
        val spanForegroundColor =
            ForegroundColorSpan(resourceProvider.getColor(R.color.colorCharacter))
        // indexOf finds the first occurrence, so if the how string itself contains the app name,
        // the color lands on that earlier match.
        val spanStart = title.indexOf(appName)
        val spanEnd = spanStart + appName.length
        val spannableStringBuilder = SpannableStringBuilder(title)
        // With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either end of the app name also
        // takes the color.
        spannableStringBuilder.setSpan(
            spanForegroundColor, spanStart, spanEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }
}
