// Stand-in for the Firebase Realtime Database client: an error for onCancelled (the in-memory tree raises none).
package com.google.firebase.database;

public class DatabaseError {
}
