/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

/** A collection: query it, add to it, or go to one of its documents. */
public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, new ArrayList<>(), 0);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collectionPath, documentPath);
    }

    public DocumentReference document() {
        return document(MemoryFirestore.autoId());
    }

    /** Stores the object as a new document with an automatic id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        MemoryFirestore.put(collectionPath, ref.getId(), data);
        return Tasks.forResult(ref);
    }
}
