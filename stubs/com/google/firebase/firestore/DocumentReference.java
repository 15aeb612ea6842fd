/*
 * Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** The document as stored now; a missing one has no data. */
    public Task<DocumentSnapshot> get() {
        // This task is already complete, unlike the real one.
        return Tasks.forResult(firestore.read(this));
    }
}
