// Stand-in for Firebase Auth: the signed-in (anonymous) user.
package com.google.firebase.auth;

public class FirebaseUser {
}
