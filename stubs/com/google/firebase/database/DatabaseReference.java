/* Stand-in for the Firebase Realtime Database SDK (not served by any registry): a location in MemoryDatabase. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A location: read it as a Query, write it, or go to a child. */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, new ArrayList<>());
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> p = new ArrayList<>(path);
        for (String s : MemoryDatabase.split(pathString)) {
            if (s.matches(".*[.#$\\[\\]].*") && !(p.isEmpty() && s.equals(".info"))) {
                throw new DatabaseException("Invalid path: Path '" + pathString + "' contains '.', '#', '$', '[', or ']'");
            }
            p.add(s);
        }
        return new DatabaseReference(database, p);
    }

    /** A child with a new chronological key (20 characters, as Firebase makes them). */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    /**
     * The returned task is already complete and the write is already visible, whereas Firebase
     * completes it only once the server accepts the write.
     */
    public Task<Void> setValue(Object value) {
        MemoryDatabase.set(path, ClassMapper.toNode(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        MemoryDatabase.update(path, update);
        return Tasks.forResult(null);
    }

    /**
     * The handler runs once on the current value, and fireLocalEvents is ignored, whereas Firebase
     * may call doTransaction several times and raises intermediate events only when
     * fireLocalEvents is true.
     */
    public void runTransaction(Transaction.Handler handler) {
        runTransaction(handler, true);
    }

    /** Runs the handler on the main looper with the current value and stores what it returns. */
    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Transaction.Result result;
            try {
                result = handler.doTransaction(new MutableData(getKey(), MemoryDatabase.get(path)));
            } catch (RuntimeException e) {
                handler.onComplete(DatabaseError.fromException(e), false, new DataSnapshot(this, MemoryDatabase.get(path)));
                return;
            }
            if (result.success) {
                MemoryDatabase.set(path, result.value);
            }
            handler.onComplete(null, result.success, new DataSnapshot(this, MemoryDatabase.get(path)));
        });
    }

    @Override
    public String toString() {
        return database.url + String.join("/", path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
