package com.google.firebase.auth;

/** Stand-in for a signed-in user. */
public abstract class FirebaseUser {
    /** Whether the user signed in anonymously. */
    public abstract boolean X();
}
