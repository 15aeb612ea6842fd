/*
 * Stand-in for RxFirebase's RxFirebaseAuth (com.github.FrangSierra:RxFirebase, not served here): the
 * Firebase Auth sign-in task as a Maybe that emits the result, completes empty without one, or fails.
 */
package durdinapps.rxfirebase2;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Maybe;

public final class RxFirebaseAuth {

    private RxFirebaseAuth() {
    }

    public static Maybe<AuthResult> signInWithCredential(FirebaseAuth firebaseAuth, AuthCredential credential) {
        return Maybe.create(emitter -> firebaseAuth.signInWithCredential(credential)
                .addOnSuccessListener(result -> {
                    if (result != null) {
                        emitter.onSuccess(result);
                    } else {
                        emitter.onComplete();
                    }
                })
                .addOnFailureListener(emitter::onError));
    }
}
