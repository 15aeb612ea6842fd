package com.cytelix.achievements.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the view model's Rx work and disposes it when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val subscriptions = CompositeDisposable()

    protected val _error: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> = _error

    protected fun addDisposable(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
