package com.google.firebase.firestore;

import android.content.Context;

import b.b.c.h_2;
import b.b.c.y.b_2;

/** Stand-in for Cloud Firestore: the app reads and writes no documents, so an instance holds none. */
public class FirebaseFirestore {
    public static FirebaseFirestore a(Context context, h_2 app, Object authProvider, String databaseId,
                                      b_2 registry, Object metadataProvider) {
        return new FirebaseFirestore();
    }
}
