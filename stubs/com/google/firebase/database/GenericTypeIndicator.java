/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** Subclassed anonymously to name a generic type for DataSnapshot.getValue. */
public abstract class GenericTypeIndicator<T> {
}
