/* Stand-in for Cloud Firestore (not served by any registry): see MemoryFirestore. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The documents of one collection, filtered by field values and limited. */
public class Query {
    final String collectionPath;
    private final List<Object[]> filters;
    private final long limit;

    Query(String collectionPath, List<Object[]> filters, long limit) {
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, com.google.firebase.database.ClassMapper.toPlainValue(value)});
        return new Query(collectionPath, f, limit);
    }

    /**
     * A limit of zero or less is kept here, and run() reads it as no limit, whereas Firestore
     * throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(collectionPath, filters, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(run(), new ArrayList<>()));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<QuerySnapshot> listener) {
        return MemoryFirestore.listen(this, listener);
    }

    /** The matching documents now, by document id. */
    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : MemoryFirestore.documents(collectionPath).entrySet()) {
            boolean match = true;
            for (Object[] f : filters) {
                Object v = e.getValue().get((String) f[0]);
                match &= Objects.equals(v, f[1]);
            }
            if (match && (limit <= 0 || out.size() < limit)) {
                out.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return out;
    }
}
