/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

import java.util.Map;

/** A document that a query found (it always exists). */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
