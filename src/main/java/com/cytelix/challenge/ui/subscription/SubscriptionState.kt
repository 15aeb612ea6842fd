package com.cytelix.challenge.ui.subscription

/**
 * Whether the user has an active subscription.
 */
data class SubscriptionState(val isActive: Boolean)
