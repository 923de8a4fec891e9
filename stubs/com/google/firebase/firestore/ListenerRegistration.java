/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

/** Stops a snapshot listener. */
public interface ListenerRegistration {
    void remove();
}
