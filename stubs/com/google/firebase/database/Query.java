/* Stand-in for the Firebase Realtime Database SDK (not served by any registry): a location with an order, bounds and a limit, read from MemoryDatabase. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A sorted, filtered view of a location's children. */
public class Query {
    private static final int BY_PRIORITY = 0;
    private static final int BY_CHILD = 1;
    private static final int BY_KEY = 2;
    private static final int BY_VALUE = 3;

    final FirebaseDatabase database;
    final List<String> path;
    private int orderBy = BY_PRIORITY;
    private boolean ordered;
    private String orderChild;
    private Object[] start;
    private Object[] end;
    private int limit;
    private boolean fromLast;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderBy = orderBy;
        q.ordered = ordered;
        q.orderChild = orderChild;
        q.start = start;
        q.end = end;
        q.limit = limit;
        q.fromLast = fromLast;
        return q;
    }

    private boolean isDefault() {
        return !ordered && start == null && end == null && limit == 0;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public void keepSynced(boolean keepSynced) {
        // everything is held in memory already
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryDatabase.add(new MemoryDatabase.Registration(this, listener, false, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryDatabase.add(new MemoryDatabase.Registration(this, listener, true, false));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        MemoryDatabase.add(new MemoryDatabase.Registration(this, listener, false, true));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        MemoryDatabase.remove(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        MemoryDatabase.remove(listener, true);
    }

    private Query order(int by, String child) {
        if (ordered) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        Query q = copy();
        q.ordered = true;
        q.orderBy = by;
        q.orderChild = child;
        return q;
    }

    public Query orderByChild(String path) {
        return order(BY_CHILD, path);
    }

    public Query orderByKey() {
        return order(BY_KEY, null);
    }

    public Query orderByValue() {
        return order(BY_VALUE, null);
    }

    public Query orderByPriority() {
        return order(BY_PRIORITY, null);
    }

    /**
     * A second start or end bound silently replaces the first, whereas Firebase throws on a
     * repeated startAt, endAt or equalTo.
     */
    private Query bound(boolean isStart, Object value, String key) {
        Query q = copy();
        Object[] b = {value, key};
        if (isStart) {
            q.start = b;
        } else {
            q.end = b;
        }
        return q;
    }

    public Query startAt(String value) {
        return bound(true, value, null);
    }

    public Query startAt(double value) {
        return bound(true, value, null);
    }

    public Query startAt(boolean value) {
        return bound(true, value, null);
    }

    public Query startAt(String value, String key) {
        return bound(true, value, key);
    }

    public Query startAt(double value, String key) {
        return bound(true, value, key);
    }

    public Query endAt(String value) {
        return bound(false, value, null);
    }

    public Query endAt(double value) {
        return bound(false, value, null);
    }

    public Query endAt(boolean value) {
        return bound(false, value, null);
    }

    public Query endAt(String value, String key) {
        return bound(false, value, key);
    }

    public Query equalTo(String value) {
        return bound(true, value, null).bound(false, value, null);
    }

    public Query equalTo(double value) {
        return bound(true, value, null).bound(false, value, null);
    }

    public Query equalTo(boolean value) {
        return bound(true, value, null).bound(false, value, null);
    }

    public Query equalTo(String value, String key) {
        return bound(true, value, key).bound(false, value, key);
    }

    /**
     * Any limit is accepted, and zero or below means no limit in evaluate, whereas Firebase throws
     * IllegalArgumentException unless the limit is positive.
     */
    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limit = limit;
        q.fromLast = false;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limit = limit;
        q.fromLast = true;
        return q;
    }

    /** The node this query shows now: the location itself, or its chosen children in order. */
    Object evaluate() {
        Object node = MemoryDatabase.get(path);
        if (isDefault() || !(node instanceof Map)) {
            return isDefault() ? node : null;
        }
        List<Map.Entry<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            Object v = sortValue(e.getKey(), e.getValue());
            if ((start == null || compare(v, e.getKey(), start) >= 0)
                    && (end == null || compare(v, e.getKey(), end) <= 0)) {
                items.add(e);
            }
        }
        items.sort((a, b) -> {
            int c = compareValues(sortValue(a.getKey(), a.getValue()), sortValue(b.getKey(), b.getValue()));
            return c != 0 ? c : ClassMapper.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        if (limit > 0 && items.size() > limit) {
            items = fromLast ? items.subList(items.size() - limit, items.size()) : items.subList(0, limit);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : items) {
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    private Object sortValue(String key, Object value) {
        switch (orderBy) {
            case BY_CHILD:
                Object v = value;
                for (String k : MemoryDatabase.split(orderChild)) {
                    v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
                }
                return v;
            case BY_KEY:
                return key;
            case BY_VALUE:
                return value;
            // Because no priorities are stored, every child ranks as null under priority order, so
            // the key tie-break in evaluate alone sets the order.
            default:
                return null; // no priorities are stored
        }
    }

    private int compare(Object value, String key, Object[] bound) {
        // Under key order, a number or boolean bound is turned to text here, and a two-argument
        // bound is compared by key again, whereas Firebase accepts only single string bounds with
        // orderByKey.
        int c = orderBy == BY_KEY ? ClassMapper.KEY_ORDER.compare(key, String.valueOf(bound[0]))
                : compareValues(value, bound[0]);
        if (c == 0 && bound[1] != null) {
            c = ClassMapper.KEY_ORDER.compare(key, (String) bound[1]);
        }
        return c;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        return v instanceof String ? 4 : 5;
    }

    /** Firebase's value order: null, false, true, numbers, strings, objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ra == 4 ? ((String) a).compareTo((String) b) : 0;
    }
}
