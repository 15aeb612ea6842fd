/*
 * Stand-in for durdinapps.rxfirebase2.RxFirebaseAuth (RxFirebase on JitPack, not served): Firebase
 * Auth's task as a Maybe. TEMPORARY copy for the achievements module; the subscription-sharing
 * stand-ins own this class.
 */
package durdinapps.rxfirebase2;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Maybe;

public final class RxFirebaseAuth {

    private RxFirebaseAuth() {
    }

    public static Maybe<AuthResult> signInWithCredential(FirebaseAuth auth, AuthCredential credential) {
        return Maybe.create(emitter -> auth.signInWithCredential(credential)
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
