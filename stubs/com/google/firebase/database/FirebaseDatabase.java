/*
 * Stand-in for the Firebase Realtime Database client (its server can't be had here): a small
 * in-process database that keeps one value per path for the life of the process.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /**
     * Values are kept in memory only and are shared by every reference to a path within the
     * process.
     */
    final Map<String, JsonElement> values = new HashMap<>();

    /**
     * Needs no FirebaseApp or configuration, whereas the client's getInstance throws
     * IllegalStateException when the default app was never initialized.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
