package com.cytelix.challenge.ui.settings

/**
 * The user's choices and the app's remembered state.
 */
interface UserSettings {
    fun isFirstOpening(): Boolean
    fun shouldShowTipsScreen(): Boolean
    fun isTipsStartupScreenAllowed(): Boolean
    fun setTipsScreenShownDate(date: Long)
    val isSoundAllowed: Boolean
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
}
