/*
 * Implements UserSettings on top of SharedPrefHelper, with one preference key per setting, each
 * named in the companion object. First opening, tips, sound and the four dialog flags default to
 * true when never set. Subscription synchronization defaults to false. Every consent status
 * defaults to NO_SELECTED, so a fresh install reads as unanswered consent. Every read goes to the
 * preferences again, so there is no cached copy to keep in step.
 */
package com.cytelix.challenge.ui.settings

import android.text.format.DateUtils
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserSettingsSharedPref : UserSettings, KoinComponent {

    private val sharedPrefHelper: SharedPrefHelper by inject()

    /**
     * Reads true until setFirstOpening(false) has been stored.
     */
    override fun isFirstOpening(): Boolean = sharedPrefHelper.getBoolean(FIRST_OPENING, true)

    override fun setFirstOpening(firstOpening: Boolean) = sharedPrefHelper.setBoolean(FIRST_OPENING, firstOpening)

    /** The tips screen shows once a day. */
    override fun shouldShowTipsScreen(): Boolean =
        !DateUtils.isToday(sharedPrefHelper.getLong(TIPS_SCREEN_SHOWN_DATE, 0))

    override fun isTipsStartupScreenAllowed(): Boolean = sharedPrefHelper.getBoolean(TIPS_STARTUP_SCREEN, true)

    /**
     * Stores a millisecond timestamp that shouldShowTipsScreen compares with today. The default of
     * 0 is never today, so a screen that was never shown is due.
     */
    override fun setTipsScreenShownDate(date: Long) = sharedPrefHelper.setLong(TIPS_SCREEN_SHOWN_DATE, date)

    override var isSoundAllowed: Boolean
        get() = sharedPrefHelper.getBoolean(SOUND, true)
        set(value) = sharedPrefHelper.setBoolean(SOUND, value)

    override fun setTipsStartupScreenAllowed(allowed: Boolean) = sharedPrefHelper.setBoolean(TIPS_STARTUP_SCREEN, allowed)

    override fun isCopyToClipboardDialogAllowed() = sharedPrefHelper.getBoolean(COPY_TO_CLIPBOARD_DIALOG, true)

    override fun setCopyToClipboardDialogAllow(allow: Boolean) = sharedPrefHelper.setBoolean(COPY_TO_CLIPBOARD_DIALOG, allow)

    override fun isLikeUsOnFacebookDialogAllowed() = sharedPrefHelper.getBoolean(FACEBOOK_DIALOG, true)

    override fun setLikeUsOnFacebookDialogAllow(allow: Boolean) = sharedPrefHelper.setBoolean(FACEBOOK_DIALOG, allow)

    override fun isFollowUsOnInstagramDialogAllowed() = sharedPrefHelper.getBoolean(INSTAGRAM_DIALOG, true)

    override fun setFollowUsOnInstagramDialogAllow(allow: Boolean) = sharedPrefHelper.setBoolean(INSTAGRAM_DIALOG, allow)

    override fun isFollowUsOnTwitterDialogAllowed() = sharedPrefHelper.getBoolean(TWITTER_DIALOG, true)

    override fun setFollowUsOnTwitterDialogAllow(allow: Boolean) = sharedPrefHelper.setBoolean(TWITTER_DIALOG, allow)

    /**
     * Defaults to false, so with no stored flag no synchronization counts as running.
     */
    override var subscriptionSynchronizationInProgress: Boolean
        get() = sharedPrefHelper.getBoolean(SUBSCRIPTION_SYNCHRONIZATION, false)
        set(value) = sharedPrefHelper.setBoolean(SUBSCRIPTION_SYNCHRONIZATION, value)

    /**
     * Reads the same stored flag as the property, through a function for callers that use that
     * form.
     */
    override fun isSubscriptionSynchronizationInProgress() = subscriptionSynchronizationInProgress

    /**
     * Every consent getter falls back to NO_SELECTED, so an item never answered reads as
     * unanswered.
     */
    override fun getCrashlyticsAcceptStatus() = sharedPrefHelper.getInt(CONSENT_CRASHLYTICS, NO_SELECTED)

    override fun setCrashlyticsAcceptStatus(status: Int) = sharedPrefHelper.setInt(CONSENT_CRASHLYTICS, status)

    override fun getAnalyticsAcceptStatus() = sharedPrefHelper.getInt(CONSENT_ANALYTICS, NO_SELECTED)

    override fun setAnalyticsAcceptStatus(status: Int) = sharedPrefHelper.setInt(CONSENT_ANALYTICS, status)

    override fun getPerformanceAcceptStatus() = sharedPrefHelper.getInt(CONSENT_PERFORMANCE, NO_SELECTED)

    override fun setPerformanceAcceptStatus(status: Int) = sharedPrefHelper.setInt(CONSENT_PERFORMANCE, status)

    override fun getFlurryAcceptStatus() = sharedPrefHelper.getInt(CONSENT_FLURRY, NO_SELECTED)

    override fun setFlurryAcceptStatus(status: Int) = sharedPrefHelper.setInt(CONSENT_FLURRY, status)

    override fun getAppiraterAcceptStatus() = sharedPrefHelper.getInt(CONSENT_APPIRATER, NO_SELECTED)

    override fun setAppiraterAcceptStatus(status: Int) = sharedPrefHelper.setInt(CONSENT_APPIRATER, status)

    /**
     * A consent item added after the user answered the others starts unanswered, so a list with
     * both answered and unanswered items has changed since the last answer.
     */
    override fun isConsentModified(callback: (Boolean) -> Unit) {
        // The callback runs at once on the calling thread, because all five values are read
        // synchronously.
        val statuses = listOf(getCrashlyticsAcceptStatus(), getAnalyticsAcceptStatus(), getPerformanceAcceptStatus(),
            getFlurryAcceptStatus(), getAppiraterAcceptStatus())
        // With crashlytics and analytics answered and the other three still NO_SELECTED, the
        // result is true. With all five unanswered, or all five answered, the result is false.
        callback(statuses.any { it == NO_SELECTED } && statuses.any { it != NO_SELECTED })
    }

    private companion object {
        /**
         * These key names are stored on disk. Renaming one leaves its old value unreachable, and
         * the setting falls back to its default.
         */
        const val FIRST_OPENING = "first_opening"
        const val TIPS_SCREEN_SHOWN_DATE = "tips_screen_shown_date"
        const val TIPS_STARTUP_SCREEN = "tips_startup_screen"
        const val SOUND = "sound"
        const val COPY_TO_CLIPBOARD_DIALOG = "copy_to_clipboard_dialog"
        const val FACEBOOK_DIALOG = "like_us_on_facebook_dialog"
        const val INSTAGRAM_DIALOG = "follow_us_on_instagram_dialog"
        const val TWITTER_DIALOG = "follow_us_on_twitter_dialog"
        const val SUBSCRIPTION_SYNCHRONIZATION = "subscription_synchronization"
        const val CONSENT_CRASHLYTICS = "consent_crashlytics"
        const val CONSENT_ANALYTICS = "consent_analytics"
        const val CONSENT_PERFORMANCE = "consent_performance"
        const val CONSENT_FLURRY = "consent_flurry"
        const val CONSENT_APPIRATER = "consent_appirater"
        /**
         * Read from the enum at runtime, so it cannot be a const like the key names.
         */
        val NO_SELECTED = ConsentManagementAcceptType.NO_SELECTED.value
    }
}
