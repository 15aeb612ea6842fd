package com.cytelix.challenge.ui.subscription

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * TEMPORARY copy (music area) with the shape the subscription area writes; replaced by it on merge.
 * The app's subscription state; it starts unpaid.
 */
object AppSubscriptionStateProvider {
    private val state = MutableLiveData(SubscriptionState(false))

    fun hasSubscription(): Boolean = state.value?.isActive == true

    fun getSubscriptionState(): LiveData<SubscriptionState> = state

    fun updateState(subscriptionState: SubscriptionState) {
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = subscriptionState else state.postValue(subscriptionState)
    }
}
