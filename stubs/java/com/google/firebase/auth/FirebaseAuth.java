package com.google.firebase.auth;

import b.b.a.b.g.f.jg;
import b.b.c.h_2;

/** Stand-in for Firebase Authentication: anonymous sign-in only, the user held by this process. */
public class FirebaseAuth {
    public final h_2 a_5;
    /** The sign-in API. */
    public final jg e = new jg();
    /** The current user. */
    public FirebaseUser f;
    /** The tenant id sent with requests; none here. */
    public String i;

    public FirebaseAuth(h_2 app) {
        a_5 = app;
    }

    public static FirebaseAuth getInstance() {
        return h_2.c().g.a(FirebaseAuth.class);
    }
}
