/*
 * Stand-in for the Firebase Realtime Database client's DatabaseReference (its server can't be had
 * here): a path in the in-process FirebaseDatabase. setValue stores the object's fields as JSON
 * (null deletes the node); a single-value listener is handed a snapshot of the node at once.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

public class DatabaseReference {
    static final Gson GSON = new Gson();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Returns nothing and stores at once in memory, whereas the client returns a Task that
     * completes after the write is confirmed.
     */
    public void setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            // The whole path is a single key, so writing a parent path neither holds nor replaces
            // values stored under child paths.
            database.values.put(path, GSON.toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // The listener runs synchronously before this method returns, and onCancelled is never
        // called. The client instead delivers the snapshot later on the main thread.
        listener.onDataChange(new DataSnapshot(database.values.get(path)));
    }
}
