// Stand-in for the Firebase Realtime Database client: the value at one path, as it was when read.
package com.google.firebase.database;

import java.util.Collections;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.get(value, FirebaseDatabase.splitPath(Collections.emptyList(), path)));
    }
}
