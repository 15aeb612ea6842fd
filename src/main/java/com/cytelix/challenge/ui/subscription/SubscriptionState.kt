package com.cytelix.challenge.ui.subscription

data class SubscriptionState(val isActive: Boolean)
