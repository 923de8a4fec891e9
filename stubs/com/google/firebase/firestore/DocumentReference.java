/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One document of a collection. */
public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(getPath() + "/" + collectionPath);
    }

    /**
     * The task is already complete when returned, whereas Firestore completes it once the read
     * finishes.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, MemoryFirestore.documents(collectionPath).get(id)));
    }

    public Task<Void> set(Object data) {
        MemoryFirestore.put(collectionPath, id, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        MemoryFirestore.put(collectionPath, id, null);
        return Tasks.forResult(null);
    }
}
