/* Stand-in for Firebase Authentication (not served by any registry; a sign-in service): anonymous sign-in only, kept in memory. */
package com.google.firebase.auth;

/** The signed-in (anonymous) user. */
public final class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return true;
    }
}
