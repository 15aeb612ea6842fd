/*
 * Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore, not served).
 */
package com.google.firebase.firestore;

import java.util.List;

/**
 * Unlike Firestore's QuerySnapshot, this one is not Iterable and offers only getDocuments.
 */
public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
