/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** Receives the children of a location or query as they are added, changed, removed or moved. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
