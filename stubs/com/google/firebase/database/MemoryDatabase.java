/*
 * Stand-in for the Firebase Realtime Database backend (not served by any registry): one in-memory
 * JSON tree per process, seeded from the JSON files in stubs/firebase-seed (deep-merged in file-name
 * order; the system property firebase.seed.dir names another folder). Listeners are told of each
 * change on the main looper, as Firebase does. Tests call reset() to start from the seed again.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** The in-memory tree behind every FirebaseDatabase reference, with its listeners. */
public final class MemoryDatabase {
    private static Object root;
    private static boolean loaded;
    private static final List<Registration> registrations = new ArrayList<>();

    private MemoryDatabase() {
    }

    /** Drops all data and listeners and loads the seed folder again. */
    public static synchronized void reset() {
        for (Registration r : registrations) {
            r.active = false;
        }
        registrations.clear();
        root = null;
        loaded = true;
        File dir = new File(System.getProperty("firebase.seed.dir", "stubs/firebase-seed"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                root = merge(root, fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new DatabaseException("Cannot read seed " + f + ": " + e.getMessage(), e);
            }
        }
    }

    /** Deep-merges a JSON object into the tree at the root, telling the listeners. */
    public static synchronized void seed(String json) {
        ensureLoaded();
        try {
            root = merge(root, fromJson(json));
        } catch (JSONException e) {
            throw new DatabaseException("Bad seed JSON: " + e.getMessage(), e);
        }
        changed(new ArrayList<>());
    }

    /** The value at a slash-separated path, as DataSnapshot.getValue() gives it. */
    public static synchronized Object read(String path) {
        ensureLoaded();
        return ClassMapper.toPlain(get(split(path)));
    }

    static void ensureLoaded() {
        if (!loaded) {
            reset();
        }
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static Object fromJson(String json) throws JSONException {
        return ClassMapper.toNode(plainJson(new JSONTokener(json).nextValue()));
    }

    private static Object plainJson(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            Map<String, Object> m = new LinkedHashMap<>();
            Iterator<String> keys = ((JSONObject) o).keys();
            while (keys.hasNext()) {
                String k = keys.next();
                m.put(k, plainJson(((JSONObject) o).get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) o).length(); i++) {
                l.add(plainJson(((JSONArray) o).get(i)));
            }
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    @SuppressWarnings("unchecked")
    private static Object merge(Object base, Object add) {
        if (!(base instanceof Map) || !(add instanceof Map)) {
            return add == null ? base : add;
        }
        TreeMap<String, Object> out = new TreeMap<>((Map<String, Object>) base);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) add).entrySet()) {
            out.put(e.getKey(), merge(out.get(e.getKey()), e.getValue()));
        }
        return out;
    }

    static synchronized Object get(List<String> path) {
        ensureLoaded();
        Object node = root;
        for (String k : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(k);
        }
        return node;
    }

    /** Replaces the node at path (copying the maps above it, so snapshots never change). */
    static synchronized void set(List<String> path, Object node) {
        ensureLoaded();
        root = with(root, path, 0, node);
        changed(path);
    }

    /** Several writes at once (updateChildren), then one round of events. */
    static synchronized void update(List<String> base, Map<String, Object> values) {
        ensureLoaded();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> p = new ArrayList<>(base);
            p.addAll(split(e.getKey()));
            root = with(root, p, 0, ClassMapper.toNode(e.getValue()));
        }
        changed(base);
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((Map<String, Object>) node) : ClassMapper.newMap();
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Every registration on this path, an ancestor or a descendant of it is re-evaluated in full.
     * No read is ever refused, so no listener's onCancelled is ever called, unlike Firebase, which
     * calls it when security rules deny a read.
     */
    private static void changed(List<String> path) {
        for (Registration r : new ArrayList<>(registrations)) {
            List<String> p = r.query.path;
            int n = Math.min(p.size(), path.size());
            if (p.subList(0, n).equals(path.subList(0, n))) {
                schedule(r);
            }
        }
    }

    static synchronized void add(Registration r) {
        ensureLoaded();
        registrations.add(r);
        schedule(r);
    }

    static synchronized void remove(Object listener, boolean child) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.child == child) {
                r.active = false;
                it.remove();
            }
        }
    }

    private static void schedule(Registration r) {
        if (r.scheduled) {
            return;
        }
        r.scheduled = true;
        new Handler(Looper.getMainLooper()).post(() -> deliver(r));
    }

    /** Runs on the main looper: tells one listener what changed since it last heard. */
    private static void deliver(Registration r) {
        Object now;
        synchronized (MemoryDatabase.class) {
            r.scheduled = false;
            if (!r.active) {
                return;
            }
            now = r.query.evaluate();
            if (r.once) {
                r.active = false;
                registrations.remove(r);
            }
        }
        DatabaseReference ref = r.query.getRef();
        if (!r.child) {
            if (!r.delivered || !Objects.equals(now, r.last)) {
                r.delivered = true;
                r.last = now;
                ((ValueEventListener) r.listener).onDataChange(new DataSnapshot(ref, now));
            }
            return;
        }
        ChildEventListener l = (ChildEventListener) r.listener;
        Map<?, ?> old = r.last instanceof Map ? (Map<?, ?>) r.last : new LinkedHashMap<>();
        Map<?, ?> cur = now instanceof Map ? (Map<?, ?>) now : new LinkedHashMap<>();
        r.last = now;
        List<String> shown = new ArrayList<>();
        for (Object k : old.keySet()) {
            if (cur.containsKey(k)) {
                shown.add((String) k);
            } else {
                l.onChildRemoved(new DataSnapshot(ref.child((String) k), old.get(k)));
            }
        }
        int i = 0;
        for (Map.Entry<?, ?> e : cur.entrySet()) {
            String k = (String) e.getKey();
            String prev = i == 0 ? null : shown.get(i - 1);
            DataSnapshot s = new DataSnapshot(ref.child(k), e.getValue());
            int at = shown.indexOf(k);
            if (at < 0) {
                shown.add(i, k);
                l.onChildAdded(s, prev);
            } else {
                if (!Objects.equals(old.get(k), e.getValue())) {
                    l.onChildChanged(s, prev);
                }
                if (at != i) {
                    shown.remove(at);
                    shown.add(i, k);
                    l.onChildMoved(s, prev);
                }
            }
            i++;
        }
    }

    /** One listener on one query. */
    static final class Registration {
        final Query query;
        final Object listener;
        final boolean once;
        final boolean child;
        boolean active = true;
        boolean scheduled;
        boolean delivered;
        Object last;

        Registration(Query query, Object listener, boolean once, boolean child) {
            this.query = query;
            this.listener = listener;
            this.once = once;
            this.child = child;
        }
    }
}
