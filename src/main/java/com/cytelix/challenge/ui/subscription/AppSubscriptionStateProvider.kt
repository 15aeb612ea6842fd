package com.cytelix.challenge.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app-wide subscription state, observable; starts unsubscribed.
 */
object AppSubscriptionStateProvider {

    @Volatile
    private var state = SubscriptionState(false)
    private val liveState = MutableLiveData<SubscriptionState>()

    fun updateState(subscriptionState: SubscriptionState) {
        state = subscriptionState
        liveState.postValue(subscriptionState)
    }

    fun hasSubscription(): Boolean = state.isActive

    fun getSubscriptionState(): LiveData<SubscriptionState> = liveState
}
