/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** An error reported to a listener or a transaction. */
public final class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public static DatabaseError fromCode(int code) {
        // Messages are just "Error <code>" here, not the SDK's own message for each code.
        return new DatabaseError(code, "Error " + code, null);
    }

    public static DatabaseError fromStatus(String status, String reason, String details) {
        // Statuses other than permission_denied all become UNKNOWN_ERROR here, unlike the SDK.
        int code = "permission_denied".equals(status) ? PERMISSION_DENIED : UNKNOWN_ERROR;
        return new DatabaseError(code, reason == null ? status : reason, details);
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An exception was thrown: " + e.getMessage(), String.valueOf(e));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
