package com.cytelix.challenge.ui.subscription

/** TEMPORARY copy (music area) with the shape the subscription area writes; replaced by it on merge. */
data class SubscriptionState(val isActive: Boolean)
