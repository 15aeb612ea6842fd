/*
 * Resolves the signed-in user into a FirebaseUser. getUser reads the uid from the login repository
 * and only then chains into a Firestore read of users/{uid}, so no database call is made without a
 * uid.
 */
package com.cytelix.achievements.data.user

import com.google.firebase.firestore.FirebaseFirestore
import com.cytelix.achievements.data.user.entities.FirebaseUser
import com.cytelix.achievements.data.user.login.AchievementGoogleLoginRepository
import com.cytelix.achievements.ext.emitErrorOnActive
import com.cytelix.achievements.ext.emitSuccessOnActive
import io.reactivex.Single
import timber.log.Timber

class FirebaseUserRepository {

    private val db = FirebaseFirestore.getInstance()

    fun getUser(): Single<FirebaseUser> {
        return Single.create<String> { emitter ->
            val uid = AchievementGoogleLoginRepository.getAuthUid()
            // With no signed-in user, the Single fails with IllegalStateException and the flatMap
            // into Firestore never runs.
            if (uid != null) {
                emitter.emitSuccessOnActive(uid)
            } else {
                Timber.e("A user has to be authenticated!")
                emitter.emitErrorOnActive(IllegalStateException("A user has to be authenticated!"))
            }
        }.flatMap { getUserInternal(it) }
    }

    private fun getUserInternal(uid: String): Single<FirebaseUser> {
        return Single.create<FirebaseUser> { emitter ->
            db.collection("users").document(uid).get()
                    .addOnSuccessListener { emitter.emitSuccessOnActive(FirebaseUser(uid)) }
                    .addOnFailureListener { emitter.emitErrorOnActive(it) }
        }
    }

}
