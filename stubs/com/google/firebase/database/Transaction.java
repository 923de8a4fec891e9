/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** Read-modify-write of one location: the handler gets the current value and returns the new one. */
public final class Transaction {
    private Transaction() {
    }

    /** What a handler's doTransaction decided. */
    public static final class Result {
        final boolean success;
        final Object value;

        Result(boolean success, Object value) {
            this.success = success;
            this.value = value;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** The code that computes the new value. */
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static Result success(MutableData data) {
        return new Result(true, data.node);
    }

    public static Result abort() {
        return new Result(false, null);
    }
}
