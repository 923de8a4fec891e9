/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

/** Told of each new snapshot of a query. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
