/* Stand-in for Firebase Authentication (not served by any registry; a sign-in service): anonymous sign-in only, kept in memory. */
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
