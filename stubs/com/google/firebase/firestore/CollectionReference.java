/*
 * Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served):
 * a path into the in-memory FirebaseFirestore stand-in.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete with what is stored now, unlike the real get, which
        // completes after the server answers.
        return Tasks.forResult(firestore.query(path));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
