/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database, not
 * served here). The stand-in itself never cancels a read.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
