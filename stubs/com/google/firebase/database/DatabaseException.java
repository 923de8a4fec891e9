/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** Thrown when a value cannot be mapped, or an operation fails. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
