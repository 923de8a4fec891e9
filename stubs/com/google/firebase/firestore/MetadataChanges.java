/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

/** Whether metadata-only changes raise events (there are none in memory). */
public enum MetadataChanges {
    EXCLUDE, INCLUDE
}
