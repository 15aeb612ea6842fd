package com.cytelix.challenge.ui.settings

/**
 * The user's choices and the app's remembered state.
 */
interface UserSettings {
    fun isFirstOpening(): Boolean
    fun setFirstOpening(firstOpening: Boolean)
    fun shouldShowTipsScreen(): Boolean
    fun isTipsStartupScreenAllowed(): Boolean
    fun setTipsScreenShownDate(date: Long)
    var isSoundAllowed: Boolean
    fun setTipsStartupScreenAllowed(allowed: Boolean)
    fun isCopyToClipboardDialogAllowed(): Boolean
    fun setCopyToClipboardDialogAllow(allow: Boolean)
    fun isLikeUsOnFacebookDialogAllowed(): Boolean
    fun setLikeUsOnFacebookDialogAllow(allow: Boolean)
    fun isFollowUsOnInstagramDialogAllowed(): Boolean
    fun setFollowUsOnInstagramDialogAllow(allow: Boolean)
    fun isFollowUsOnTwitterDialogAllowed(): Boolean
    fun setFollowUsOnTwitterDialogAllow(allow: Boolean)
    var subscriptionSynchronizationInProgress: Boolean
    fun isSubscriptionSynchronizationInProgress(): Boolean

    /** Consent statuses hold a ConsentManagementAcceptType value. */
    fun getCrashlyticsAcceptStatus(): Int
    fun setCrashlyticsAcceptStatus(status: Int)
    fun getAnalyticsAcceptStatus(): Int
    fun setAnalyticsAcceptStatus(status: Int)
    fun getPerformanceAcceptStatus(): Int
    fun setPerformanceAcceptStatus(status: Int)
    fun getFlurryAcceptStatus(): Int
    fun setFlurryAcceptStatus(status: Int)
    fun getAppiraterAcceptStatus(): Int
    fun setAppiraterAcceptStatus(status: Int)

    /** Answers true when the consent list holds items the user has not answered since answering others. */
    fun isConsentModified(callback: (Boolean) -> Unit)
}
