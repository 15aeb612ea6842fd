/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not
 * served); the in-memory stand-in never fails.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
