/* Stand-in for the Firebase Realtime Database SDK (not served by any registry): hands out references into MemoryDatabase. */
package com.google.firebase.database;

import java.util.ArrayList;

/** Entry point: references by path or by URL (any host is this one in-memory database). */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase("https://stand-in.firebaseio.example/");
    final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The path after the host of any database URL. */
    public DatabaseReference getReferenceFromUrl(String url) {
        String rest = url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        int q = rest.indexOf('?');
        return getReference().child(q < 0 ? rest : rest.substring(0, q));
    }

    public void setPersistenceEnabled(boolean enabled) {
        // the in-memory tree lives as long as the process
    }

    public void goOnline() {
    }

    public void goOffline() {
    }
}
