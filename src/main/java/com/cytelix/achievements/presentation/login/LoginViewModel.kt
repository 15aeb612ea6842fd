/*
 * Holds the login state shared with GoogleLoginActivity. login exchanges a Google ID token through
 * the repository on an IO thread and, on success, notifies the wrapper, starts a subscription sync
 * and posts true to login. Failures go to the error LiveData inherited from BaseViewModel.
 * userReady and subscription carry readiness and subscription status for observers.
 */
package com.cytelix.achievements.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytelix.achievements.AchievementsWrapper
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.data.user.login.AchievementGoogleLoginRepository
import com.cytelix.achievements.presentation.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LoginViewModel : BaseViewModel() {

    /**
     * The repository is referenced directly as a shared instance and is not created per view
     * model.
     */
    private val googleLoginRepository = AchievementGoogleLoginRepository

    /**
     * Only read-only LiveData is exposed, so state changes go through this class's methods.
     */
    private val _login: MutableLiveData<Boolean> = MutableLiveData()
    val login: LiveData<Boolean> = _login

    private val _subscription: MutableLiveData<Boolean> = MutableLiveData()
    val subscription: LiveData<Boolean> = _subscription

    private val _userReady: MutableLiveData<Boolean> = MutableLiveData()
    val userReady: LiveData<Boolean> = _userReady

    fun checkLogged(): Boolean = googleLoginRepository.isLogged()

    fun markUserReady(userReady: Boolean) {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, observers see only the latest value.
        _userReady.postValue(userReady)
    }

    fun login(idToken: String) {
        Timber.i("Starting google login...")
        addDisposable(
            googleLoginRepository.googleLoginWithTokenId(idToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ googleUser ->
                    googleUser?.let {
                        AchievementsWrapper.onGoogleLoginSuccessfully()
                        // The subscription sync is started before login success is posted, and its
                        // own result arrives later and separately.
                        syncSubscription()
                        _login.postValue(true)
                    } ?: run {
                        // A missing user posts an error but never posts to login, so the
                        // activity's login observer does not run.
                        _error.postValue(IllegalStateException("Cannot obtain GoogleUser!"))
                    }
                }, {
                    _error.postValue(it)
                    Timber.i("Error occurred while trying to login with Google! Exception: $it")
                })
        )
    }

    fun logout() {
        Achievements.googleLogout()
        // Posting false leads the activity's observer to call onUserNotReady.
        _login.postValue(false)
    }

    fun subscriptionCreated() {
        _subscription.postValue(true)
    }

    private fun syncSubscription() {
        Achievements.achievementClient.syncSubscription { success ->
            if (success) {
                // A failed sync posts nothing, so subscription keeps its previous value.
                _subscription.postValue(success)
            }
        }
    }
}
