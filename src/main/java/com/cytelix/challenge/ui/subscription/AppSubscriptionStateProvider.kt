package com.cytelix.challenge.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the user has an active subscription, as the last restore or purchase found. Unsubscribed
 * until then. Observers get each new state on the main thread.
 */
object AppSubscriptionStateProvider {

    private val subscriptionState = MutableLiveData<SubscriptionState>()

    @Volatile
    private var isActive = false

    fun updateState(state: SubscriptionState) {
        isActive = state.isActive
        subscriptionState.postValue(state)
    }

    fun hasSubscription(): Boolean = isActive

    fun getSubscriptionState(): LiveData<SubscriptionState> = subscriptionState
}
