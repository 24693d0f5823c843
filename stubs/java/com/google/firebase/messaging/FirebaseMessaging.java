package com.google.firebase.messaging;

import android.content.SharedPreferences;

import b.b.a.b.k.i_2;
import b.b.c.h_2;

import java.util.UUID;

/** Stand-in for Firebase Cloud Messaging: this install's token, made once and kept by the app. */
public class FirebaseMessaging {
    private final SharedPreferences store;

    public FirebaseMessaging(h_2 app) {
        store = app.context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static FirebaseMessaging c() {
        return h_2.c().g.a(FirebaseMessaging.class);
    }

    /** A task with the token. */
    public synchronized i_2<String> e() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return a.t.a_2.q(token);
    }
}
