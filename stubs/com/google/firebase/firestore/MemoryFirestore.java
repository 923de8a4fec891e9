/*
 * Stand-in for the Cloud Firestore backend (not served by any registry): documents held in memory,
 * per collection path, seeded from the JSON files in stubs/firestore-seed if that folder exists
 * (each file: {"collection/path": {"docId": {fields}}}). Snapshot listeners are told of changes on
 * the main looper. Tests call reset() to start from the seed again.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.ClassMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONObject;

/** The documents behind FirebaseFirestore, with the snapshot listeners. */
public final class MemoryFirestore {
    private static final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean loaded;

    private MemoryFirestore() {
    }

    /** Drops all documents and listeners and loads the seed folder again. */
    @SuppressWarnings("unchecked")
    public static synchronized void reset() {
        for (Listener l : listeners) {
            l.active = false;
        }
        listeners.clear();
        collections.clear();
        loaded = true;
        File[] files = new File(System.getProperty("firestore.seed.dir", "stubs/firestore-seed"))
                .listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                Map<String, Object> all = (Map<String, Object>) ClassMapper.toPlainValue(
                        jsonToMap(new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))));
                for (Map.Entry<String, Object> c : all.entrySet()) {
                    for (Map.Entry<String, Object> d : ((Map<String, Object>) c.getValue()).entrySet()) {
                        put(c.getKey(), d.getKey(), d.getValue());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read seed " + f + ": " + e.getMessage(), e);
            }
        }
    }

    private static Map<String, Object> jsonToMap(JSONObject o) throws org.json.JSONException {
        Map<String, Object> m = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = o.get(k);
            m.put(k, v instanceof JSONObject ? jsonToMap((JSONObject) v) : v == JSONObject.NULL ? null : v);
        }
        return m;
    }

    static synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        if (!loaded) {
            reset();
        }
        TreeMap<String, Map<String, Object>> c = collections.get(collectionPath);
        return c == null ? new TreeMap<>() : new TreeMap<>(c);
    }

    /** Writes (or with null deletes) one document and tells the listeners of its collection. */
    @SuppressWarnings("unchecked")
    static synchronized void put(String collectionPath, String id, Object data) {
        if (!loaded) {
            reset();
        }
        TreeMap<String, Map<String, Object>> c = collections.computeIfAbsent(collectionPath, k -> new TreeMap<>());
        Object plain = ClassMapper.toPlainValue(data);
        if (plain == null) {
            c.remove(id);
        } else {
            c.put(id, (Map<String, Object>) plain);
        }
        for (Listener l : listeners) {
            if (l.query.collectionPath.equals(collectionPath)) {
                schedule(l);
            }
        }
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    static synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Listener l = new Listener(query, listener);
        listeners.add(l);
        schedule(l);
        return () -> {
            synchronized (MemoryFirestore.class) {
                l.active = false;
                listeners.remove(l);
            }
        };
    }

    private static void schedule(Listener l) {
        if (!l.scheduled) {
            l.scheduled = true;
            new Handler(Looper.getMainLooper()).post(() -> deliver(l));
        }
    }

    /** Runs on the main looper: the new snapshot with its changes since the last one. */
    private static void deliver(Listener l) {
        List<QueryDocumentSnapshot> now;
        synchronized (MemoryFirestore.class) {
            l.scheduled = false;
            if (!l.active) {
                return;
            }
            now = l.query.run();
        }
        List<DocumentChange> changes = new ArrayList<>();
        List<QueryDocumentSnapshot> shown = new ArrayList<>(l.last);
        for (QueryDocumentSnapshot old : l.last) {
            if (indexOf(now, old.getId()) < 0) {
                int at = indexOf(shown, old.getId());
                shown.remove(at);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old, at, -1));
            }
        }
        for (int i = 0; i < now.size(); i++) {
            QueryDocumentSnapshot d = now.get(i);
            int at = indexOf(shown, d.getId());
            if (at < 0) {
                shown.add(i, d);
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, d, -1, i));
            } else if (at != i || !Objects.equals(shown.get(at).data, d.data)) {
                shown.remove(at);
                shown.add(i, d);
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d, at, i));
            }
        }
        boolean first = !l.delivered;
        l.delivered = true;
        l.last = now;
        if (first || !changes.isEmpty()) {
            // The error argument is always null here, so a listener's error branch never runs,
            // whereas the real client can pass a FirebaseFirestoreException, for example when
            // security rules deny the query.
            l.listener.onEvent(new QuerySnapshot(now, changes), null);
        }
    }

    private static int indexOf(List<QueryDocumentSnapshot> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** One snapshot listener. */
    private static final class Listener {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        boolean active = true;
        boolean scheduled;
        boolean delivered;
        List<QueryDocumentSnapshot> last = new ArrayList<>();

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
