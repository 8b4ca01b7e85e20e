/*
 * Stand-in for the Firebase Realtime Database client's DataSnapshot (its server can't be had
 * here): the node's JSON, mapped to a class by Gson; null where the node does not exist.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Maps through Gson, which sets fields directly, whereas the Firebase client maps through
        // its own rules on public fields and getters and setters. The stub also has no exists(),
        // getKey() or getChildren().
        return DatabaseReference.GSON.fromJson(value, valueType);
    }
}
