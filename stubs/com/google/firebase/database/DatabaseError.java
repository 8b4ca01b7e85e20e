/*
 * Stand-in for the Firebase Realtime Database client's DatabaseError (its server can't be had
 * here; the in-process database never cancels a read).
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /**
     * Returns a plain Exception, whereas the client returns a DatabaseException; the stub has no
     * getCode() or getMessage().
     */
    public Exception toException() {
        return new Exception(message);
    }
}
